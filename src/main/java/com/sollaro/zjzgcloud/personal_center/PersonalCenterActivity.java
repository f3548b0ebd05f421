/*
 * Displays the user's profile and sends edits of it to PersonalCenterPresenter. The presenter
 * hands over a UserMsgBean through setUserMsg, and initPersonalCenterView then fills every row
 * from that stored copy, so the two calls must come in that order. Name and gender edits go from
 * their dialogs through updateUserMsg as a one-key map tagged with a type code, and
 * refreshViewAfterUpdate then asks for the profile again. A new avatar comes from the album or,
 * once CAMERA is granted through PermissionsDispatcher, from the camera. onActivityResult turns
 * either source into a file that is compressed and uploaded.
 */
package com.sollaro.zjzgcloud.personal_center;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jieyue.imageload.ImageLoader;
import com.jieyue.imageload.glide.ImageConfigImpl;
import com.jieyuebook.common.base.BaseMvpActivity;
import com.jieyuebook.common.utils.DateUtils;
import com.jieyuebook.common.utils.ImageUtils;
import com.obnerio.database.AppUtil;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.agency_list.AgencyActivity;
import com.sollaro.zjzgcloud.net_model.UserMsgBean;
import com.sollaro.zjzgcloud.password_update.PasswordUpdateActivity;
import com.sollaro.zjzgcloud.personal_center.dialog.ActualNameDialog;
import com.sollaro.zjzgcloud.personal_center.dialog.GenderDialog;
import com.sollaro.zjzgcloud.personal_center.dialog.NickNameDialog;
import com.sollaro.zjzgcloud.personal_center.mvp.PersonalCenterContract;
import com.sollaro.zjzgcloud.personal_center.mvp.PersonalCenterPresenter;
import com.sollaro.zjzgcloud.subjective.dialog.SelectImageDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

/**
 * 个人中心：头像、昵称、真实姓名、性别、机构和修改密码。
 */
public class PersonalCenterActivity extends BaseMvpActivity<PersonalCenterPresenter> implements PersonalCenterContract.View {

    /**
     * updateUserMsg 的 type：1 昵称，2 真实姓名，3 性别，4 机构（AgencyActivity 自己提交）。
     */
    private static final int TYPE_NICKNAME = 1;
    private static final int TYPE_TRUENAME = 2;
    private static final int TYPE_SEX = 3;
    /**
     * 性别取值：1 男，2 女。
     */
    private static final int SEX_MALE = 1;
    private static final int SEX_FEMALE = 2;

    /**
     * Request codes for startActivityForResult. onActivityResult dispatches on them and ignores
     * any result that is not RESULT_OK.
     */
    private static final int REQUEST_ALBUM = 0;
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_AGENCY = 2;

    ImageView ivStatusView;
    View viewBgTitle;
    ImageView ivAvatarHeader;
    ImageView ivBack;
    TextView tvHeader;
    TextView tvUserNameHeader;
    TextView tvUserEmailHeader;
    ImageView ivAvatar;
    ConstraintLayout clAvatar;
    ConstraintLayout clUserName;
    TextView tvUserName;
    ConstraintLayout clNickName;
    TextView tvNickName;
    ConstraintLayout clActualName;
    TextView tvActualName;
    ConstraintLayout clGender;
    TextView tvGender;
    ConstraintLayout clAgency;
    TextView tvAgency;
    ConstraintLayout clPasswordChange;

    /**
     * The last profile received from the presenter. It is null until setUserMsg runs, and
     * initPersonalCenterView returns early while it is null.
     */
    private UserMsgBean mUserMsg;
    /**
     * Target file of the pending camera capture, which must still be set when onActivityResult
     * uploads it.
     */
    private File mCameraFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected PersonalCenterPresenter createPresenter() {
        return new PersonalCenterPresenter();
    }

    @Override
    protected void initView() {
        initImmersionDarkFontBar(false);
        initViewTheme();
        // Starts the presenter after the theme is applied, and the views are filled only once
        // setUserMsg and initPersonalCenterView are called back.
        presenter.start();
    }

    /**
     * Routes taps on the back button and on each profile row. Each edit row opens its own dialog
     * or screen, and confirmed edits go through updateUserMsg.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_avatar:
                // An album pick returns under REQUEST_ALBUM. The camera path first goes through
                // the generated permission dispatcher, which calls startRequestPermission only
                // once CAMERA is granted.
                SelectImageDialog selectImageDialog = new SelectImageDialog();
                selectImageDialog.setSelectImageListener(new SelectImageDialog.SelectImageListener() {
                    @Override
                    public void onPhotoClick() {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, REQUEST_ALBUM);
                    }

                    @Override
                    public void onPhotoGraphClick() {
                        PersonalCenterActivityPermissionsDispatcher.startRequestPermissionWithCheck(PersonalCenterActivity.this);
                    }
                });
                selectImageDialog.show(getSupportFragmentManager(), "SelectImage");
                break;
            case R.id.cl_nickname:
                // The dialog is seeded with the nickname currently on screen rather than from
                // mUserMsg, so it starts from what the user sees.
                NickNameDialog nickNameDialog = NickNameDialog.getInstance(tvNickName.getText().toString());
                nickNameDialog.setGenderListener(new NickNameDialog.NickNameListener() {
                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onConfirmClick(String name) {
                        // Confirming "abc" sends the map {name=abc, type=1}, and the real-name
                        // dialog below does the same with key truename and type 2.
                        updateUserMsg("name", name, TYPE_NICKNAME);
                    }
                });
                nickNameDialog.show(getSupportFragmentManager(), "NickName");
                break;
            case R.id.cl_actual_name:
                ActualNameDialog actualNameDialog = ActualNameDialog.getInstance(tvActualName.getText().toString());
                actualNameDialog.setGenderListener(new ActualNameDialog.ActualNameListener() {
                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onConfirmClick(String name) {
                        updateUserMsg("truename", name, TYPE_TRUENAME);
                    }
                });
                actualNameDialog.show(getSupportFragmentManager(), "ActualName");
                break;
            case R.id.cl_gender:
                GenderDialog genderDialog = new GenderDialog();
                genderDialog.setGenderListener(new GenderDialog.GenderListener() {
                    @Override
                    public void onMaleClick() {
                        // Gender is sent as the integer 1 or 2 under key sex with type 3, the same
                        // codes initPersonalCenterView maps back to 男 or 女.
                        updateUserMsg("sex", SEX_MALE, TYPE_SEX);
                    }

                    @Override
                    public void onFemaleClick() {
                        updateUserMsg("sex", SEX_FEMALE, TYPE_SEX);
                    }
                });
                genderDialog.show(getSupportFragmentManager(), "Gender");
                break;
            case R.id.cl_agency:
                // The agency screen's reply is handled under REQUEST_AGENCY in onActivityResult,
                // which updates this screen without calling the presenter.
                startActivityForResult(new Intent(this, AgencyActivity.class), REQUEST_AGENCY);
                break;
            case R.id.cl_password_change:
                startActivity(new Intent(this, PasswordUpdateActivity.class));
                break;
        }
    }

    /**
     * Builds the one-field map the presenter receives, holding the changed key with its value plus
     * a type entry that says which field it is, then passes it to the presenter.
     */
    private void updateUserMsg(String key, Object value, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        map.put("type", type);
        presenter.updateUserMsg(map);
    }

    @Override
    public void setUserMsg(UserMsgBean userMsgBean) {
        mUserMsg = userMsgBean;
    }

    @Override
    public void initPersonalCenterView() {
        // Guards against a callback that comes before any profile has arrived, in which case the
        // rows keep their layout defaults.
        if (mUserMsg == null) return;
        loadAvatar(ivAvatarHeader);
        loadAvatar(ivAvatar);
        tvUserNameHeader.setText(mUserMsg.getName());
        tvUserEmailHeader.setText(mUserMsg.getAccount());
        // Falls back to the account when login_name is null or empty, so a login_name of "" with
        // account "u123" shows "u123".
        tvUserName.setText(TextUtils.isEmpty(mUserMsg.getLogin_name()) ? mUserMsg.getAccount() : mUserMsg.getLogin_name());
        tvNickName.setText(mUserMsg.getName());
        tvActualName.setText(mUserMsg.getTruename());
        // Any sex value other than 1 or 2, such as 0, leaves the gender row blank.
        tvGender.setText(mUserMsg.getSex() == SEX_MALE ? "男" : mUserMsg.getSex() == SEX_FEMALE ? "女" : "");
        tvAgency.setText(mUserMsg.getAgencyname());
    }

    /**
     * Loads the photo URL into the given view as a circle, using the default user icon both while
     * loading and on failure. It reads mUserMsg, so callers must have checked that for null first.
     */
    private void loadAvatar(ImageView imageView) {
        ImageLoader.getInstance().loadImage(this, ImageConfigImpl.builder()
                .url(mUserMsg.getFixPhotoUrl())
                .imageView(imageView)
                .placeholder(R.mipmap.user_default_icon)
                .errorPic(R.mipmap.user_default_icon)
                .isCircle(true)
                .build());
    }

    @Override
    public void refreshViewAfterUpdate() {
        // Asks the presenter for the profile again instead of patching the edited row locally, so
        // the rows come from the next UserMsgBean.
        presenter.getUserMsg();
    }

    @Override
    public void initViewTheme() {
        // Only the SPOC variant recolours the status strip and the title background, and otherwise
        // the layout colours stay.
        if (AppUtil.isSpoc()) {
            ivStatusView.setBackgroundColor(getResources().getColor(R.color.color_spoc));
            viewBgTitle.setBackgroundColor(getResources().getColor(R.color.color_spoc));
        }
    }

    /**
     * 拍照换头像
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void startRequestPermission() {
        // A timestamped name under the app's external images directory keeps each capture apart
        // from earlier ones.
        mCameraFile = new File(getExternalFilesDir("images"), DateUtils.getDateFileName() + "_origin.jpg");
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(getApplicationContext(), "com.sollaro.zjzgcloud.fileprovider", mCameraFile)
                : Uri.fromFile(mCameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write the picture into that URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForStartRequestPermission(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.upload_permession)
                .setPositiveButton(R.string.now_start, (dialog, which) -> request.proceed())
                .setNegativeButton(R.string.cancel, (dialog, which) -> request.cancel())
                .setCancelable(false)
                .show();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void startRequestPermissionDenied() {
        showToast(R.string.mis_msg_no_camera);
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onShowCameraAskAgain() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.upload_permession)
                .setPositiveButton(R.string.go_to_grant_permission, (dialog, which) ->
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null))))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the generated dispatcher, which then calls
        // startRequestPermission, the denied handler or the never-ask-again handler.
        PersonalCenterActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks do nothing and show no toast.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CAMERA:
                // Uses the file chosen before the camera was launched, and the result Intent is
                // not read because EXTRA_OUTPUT was set.
                uploadPhoto(mCameraFile);
                break;
            case REQUEST_ALBUM:
                if (data != null && data.getData() != null) {
                    // A failed copy yields null, which uploadPhoto turns into the failure toast.
                    uploadPhoto(copyToFile(data.getData()));
                }
                break;
            case REQUEST_AGENCY:
                // Shows the new agency at once and updates the cached profile, with -1 used when
                // the agencyId extra is missing.
                if (data != null) {
                    tvAgency.setText(data.getStringExtra("agencyName"));
                    if (mUserMsg != null) {
                        mUserMsg.setAgencyid(data.getIntExtra("agencyId", -1));
                        mUserMsg.setAgencyname(data.getStringExtra("agencyName"));
                    }
                }
                break;
        }
    }

    /**
     * 压缩到 1M 以内后上传。
     */
    private void uploadPhoto(File file) {
        // Covers both a failed album copy and a camera file that was never written.
        if (file == null || !file.exists()) {
            showToast(R.string.update_user_msg_failure);
            return;
        }
        // A file that cannot be decoded skips compression but is still uploaded as it is.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap != null) {
            // Overwrites the same file, so the upload below reads the compressed bytes.
            ImageUtils.compressImageWithQualityAndSave(bitmap, 1024, file);
        }
        presenter.uploadUserPhoto(file.getPath());
    }

    /**
     * 相册返回的是 content:// 地址，先复制成文件才能上传。
     */
    private File copyToFile(Uri uri) {
        // Copies into a timestamped _album.jpg file in the same directory as the camera captures.
        File file = new File(getExternalFilesDir("images"), DateUtils.getDateFileName() + "_album.jpg");
        // try-with-resources closes both streams even if the copy fails part way. If
        // openInputStream returns null, the read throws and the catch handles it.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
