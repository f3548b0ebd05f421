/*
 * Shows one subjective question, lets the student type an answer and attach images from the album
 * or the camera, and saves the answer as a draft or submits it. initView reads the ids from the
 * intent and asks the presenter for the question. showData keeps it in mData and shows either the
 * editable group or the read-only graded group. Picked images arrive in onActivityResult and are
 * added to the editable adapter. save needs mData, turns new images into compressed files and
 * hands them to the presenter with the text; saveSuccess then closes the screen.
 */
package com.sollaro.zjzgcloud.subjective;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieyuebook.common.base.BaseApplication;
import com.jieyuebook.common.base.BaseMvpActivity;
import com.jieyuebook.common.utils.DateUtils;
import com.jieyuebook.common.utils.ImageUtils;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.subjective.adapter.SubjectiveCheckImageAdapter;
import com.sollaro.zjzgcloud.subjective.adapter.SubjectiveImageAdapter;
import com.sollaro.zjzgcloud.subjective.dialog.SelectImageDialog;
import com.sollaro.zjzgcloud.subjective.model.SubjectiveContent;
import com.sollaro.zjzgcloud.subjective.mvp.AnswerContract;
import com.sollaro.zjzgcloud.subjective.mvp.AnswerPresenter;
import com.sollaro.zjzgcloud.utils.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

public class SubjectiveAnswerActivity extends BaseMvpActivity<AnswerPresenter> implements AnswerContract.View {

    @BindView(R.id.btn_save_and_submit)
    Button btnSaveAndSubmit;

    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;

    @BindView(R.id.group_submit)
    Group groupSubmit;

    @BindView(R.id.tv_header)
    TextView tvHeader;


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.et_answer_content)
    EditText etAnswerContent;
    @BindView(R.id.rv_image1)
    RecyclerView rvImage1;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.group_not_submit)
    Group groupNotSubmit;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.tv_answer_content)
    TextView tvAnswerContent;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;


    /**
     * Ids read from the intent extras in initView, each 0 if the extra is missing; save passes all
     * four to the presenter.
     */
    private int subjective_id;
    private int course_id;
    private int outline_id;
    private int content_id;

    /**
     * Image list for the editable grid; it is replaced by the server's file list in showData and
     * by the adapter's own list in onActivityResult.
     */
    private List<SubjectiveContent.FileListBean> mImages;
    /**
     * Editable three-column grid with an add-image entry, used when show_edit is 0.
     */
    private SubjectiveImageAdapter mAdapter;
    /**
     * Read-only two-column grid shown after the answer has been submitted; tapping an image opens
     * CheckImageActivity.
     */
    private SubjectiveCheckImageAdapter adapter;
    private Uri mOriginUri;
    /**
     * Camera output file; it is saved and restored with the instance state so a CAMERA result can
     * still find it after the activity is recreated.
     */
    private File mCameraFile;
    /**
     * Must match the authority of a FileProvider the app registers, or FileProvider.getUriForFile
     * throws in openCamera.
     */
    private String mAuthority = "com.sollaro.zjzgcloud.fileprovider";

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them.
     */
    private static final int ALBUM = 0;
    private static final int CAMERA = 1;
    private static final int PERMISSION_CAMERA = 123;
    private static final int PERMISSION_STORAGE = 124;
    /**
     * Question loaded by the presenter; stays null until showData runs, and save returns early
     * while it is null.
     */
    private SubjectiveContent mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subjective_answer;
    }

    @Override
    protected AnswerPresenter createPresenter() {
        return new AnswerPresenter();
    }

    @Override
    protected void initView() {

        initImmersionDarkFontBar(false);
        tvHeader.setText(getIntent().getStringExtra("Title"));
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvImage1.setLayoutManager(new GridLayoutManager(this, 2));
        mImages = new ArrayList<>();
        mAdapter = new SubjectiveImageAdapter(mImages, true);
        rvImage.setAdapter(mAdapter);
        // Starts without data; showData fills it only when the answer is no longer editable.
        adapter = new SubjectiveCheckImageAdapter(null);
        rvImage1.setAdapter(adapter);

        course_id = getIntent().getIntExtra("course_id", 0);
        outline_id = getIntent().getIntExtra("outline_id", 0);
        content_id = getIntent().getIntExtra("content_id", 0);
        subjective_id = getIntent().getIntExtra("subjective_id", 0);
        getIntent().getIntExtra("contentType", 0);
        // The result comes back through showData.
        presenter.getSubjectiveContent(course_id, content_id, subjective_id);

        // The add-image entry opens a dialog that offers the album or the camera.
        mAdapter.addImageListener(new SubjectiveImageAdapter.AddImageListener() {
            @Override
            public void addImage() {
                SelectImageDialog dialog = new SelectImageDialog();
                dialog.setSelectImageListener(new SelectImageDialog.SelectImageListener() {
                    @Override
                    public void onPhotoClick() {
                        // The dispatcher checks the storage permission and calls initRootpath only
                        // once it is granted.
                        SubjectiveAnswerActivityPermissionsDispatcher.initRootpathWithCheck(SubjectiveAnswerActivity.this);
                    }

                    @Override
                    public void onPhotoGraphClick() {
                        // The dispatcher checks the camera permission and calls
                        // startRequestPermission only once it is granted.
                        SubjectiveAnswerActivityPermissionsDispatcher.startRequestPermissionWithCheck(SubjectiveAnswerActivity.this);
                    }
                });
                dialog.show(getSupportFragmentManager(), "SelectImage");
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<SubjectiveContent.FileListBean>() {
            @Override
            public void onItemClick(View view, int position, SubjectiveContent.FileListBean data) {
                // Prefers getFixImgPath() when it is non-empty and falls back to getImage_path().
                startActivity(new Intent(SubjectiveAnswerActivity.this, CheckImageActivity.class).putExtra("Path", TextUtils.isEmpty(data.getFixImgPath()) ? data.getImage_path() : data.getFixImgPath()));
                overridePendingTransition(R.anim.open_image_check, R.anim.close_image_check);
            }
        });
    }

    /**
     * 通过相机来查找图片
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    protected void startRequestPermission() {
        openCamera();
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    protected void showRationaleForStartRequestPermission(final PermissionRequest request) {
        new AlertDialog.Builder(getContext()).setPositiveButton(R.string.now_start, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.proceed();
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.cancel();
            }
        }).setCancelable(false).setMessage(R.string.upload_permession).show();

    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    protected void startRequestPermissionDenied() {
        showToast(R.string.mis_msg_no_camera);
    }

    /**
     * Runs when the system will no longer show the camera permission prompt, so the only way to
     * grant it is the app's details page in system settings.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void onShowCameraAskAgain() {

        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this).setPositiveButton("去打开", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(true).setMessage(R.string.upload_permession).show();
        // The buttons exist only after show(), so their colors are set afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can call the granted, denied or never-ask-again
        // method.
        SubjectiveAnswerActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 通过相册来查找图片
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void initRootpath() {
        openAlbum();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void initRootpathDenied() {
        Toast.makeText(BaseApplication.getApplication(), "请先授权存储权限", Toast.LENGTH_SHORT).show();
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void showRationaleFornitRootpath(final PermissionRequest request) {
        new AlertDialog.Builder(getContext()).setPositiveButton(R.string.now_start, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.proceed();
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.cancel();
            }
        }).setCancelable(false).setMessage(R.string.upload_permession1).show();
    }

    /**
     * Same as the camera case, with the storage rationale text.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void onInitRootpathAskAgain() {

        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this).setPositiveButton("去打开", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(true).setMessage(R.string.upload_permession1).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    /**
     * Builds a date-based file in the app's "images" directory and asks a camera app to write the
     * photo there.
     */
    protected void openCamera() {
        mCameraFile = new File(getExternalFilesDir("images"), DateUtils.getDateFileName() + "_origin.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mOriginUri = FileProvider.getUriForFile(getApplicationContext(), mAuthority, mCameraFile);
        } else {
            mOriginUri = Uri.fromFile(mCameraFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mOriginUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, CAMERA);
    }

    /**
     * The chosen image's content URI comes back in onActivityResult under ALBUM.
     */
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, ALBUM);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may cause this activity to be recreated, which would lose mCameraFile
        // without this.
        if (mCameraFile != null) {
            outState.putString("camera_file", mCameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String cameraPath = savedInstanceState.getString("camera_file");
        if (cameraPath != null) {
            mCameraFile = new File(cameraPath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or captures change nothing.
        if (resultCode == RESULT_OK) {
            // Appends to the adapter's current list, so images already shown, including ones
            // loaded from the server, are kept.
            mImages = mAdapter.getDatas();
            if (mImages == null) {
                mImages = new ArrayList<>();
            }
            SubjectiveContent.FileListBean bean = new SubjectiveContent.FileListBean();
            switch (requestCode) {
                case ALBUM:
                    // Keeps the content URI as a string; save later resolves it to a file path
                    // through MediaStore.
                    mOriginUri = data.getData();
                    bean.setImage_path(mOriginUri.toString());
                    mImages.add(bean);
                    mAdapter.setData(mImages);
                    break;
                case CAMERA:
                    bean.setImage_path(Uri.fromFile(mCameraFile).toString());
                    mImages.add(bean);
                    mAdapter.setData(mImages);
                    break;
            }
        }
    }


    @OnClick({R.id.iv_back, R.id.btn_save_and_submit, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save_and_submit:
                // "1" saves and submits; "0" only saves.
                save("1");
                break;
            case R.id.btn_save:
                save("0");
                break;
        }
    }

    /**
     * Splits the adapter's images into ids and files. An image with a positive atlas id is sent
     * only as that id. Any other image is resolved to a local path, compressed into a file and
     * sent as that file.
     */
    private void save(String isSubmit) {
        // Nothing is sent until the question has loaded; the answer id comes from it.
        if (null == mData) {
            return;
        }
        // Empty or whitespace-only text is rejected with a toast before any image is processed.
        if (TextUtils.isEmpty(etAnswerContent.getText().toString().trim())) {
            showToast(R.string.please_task_edit_content);
            return;
        }
        StringBuilder atlas = new StringBuilder();
        SubjectiveContent.FileListBean bean;
        List<File> files = new ArrayList<>();
        if (mAdapter != null && mAdapter.getDatas() != null && mAdapter.getDatas().size() > 0) {
            List<SubjectiveContent.FileListBean> datas = mAdapter.getDatas();
            for (int i = 0; i < datas.size(); i++) {
                bean = datas.get(i);
                if (bean.getAtlas_id() > 0) {
                    // Example: atlas ids 12 and 15 build "12,15,"; the trailing comma is cut
                    // further down to give "12,15".
                    atlas.append(bean.getAtlas_id()).append(",");
                } else {
                    String path;
                    if (bean.getImage_path().startsWith("file:///")) {
                        path = Uri.parse(bean.getImage_path()).getPath();
                    } else {
                        Uri fileUri = Uri.parse(bean.getImage_path());
                        String filePath = null;
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        // Album content URIs are resolved to a file path through the MediaStore
                        // DATA column.
                        Cursor cursor = mContext.getContentResolver().query(fileUri, filePathColumn, null, null, null);
                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {
                                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                    if (columnIndex >= 0) {
                                        filePath = cursor.getString(columnIndex);
                                    }
                                }
                            } finally {
                                cursor.close();
                            }
                        }
                        // An image whose path cannot be resolved is skipped, so it is neither sent
                        // nor reported.
                        if (filePath == null) {
                            continue;
                        }
                        path = filePath;
                    }
                    // The index prefix keeps copies distinct when two picked images share a name:
                    // index 2 of IMG.jpg becomes 2_IMG.jpg in the app's "images" directory.
                    File file = bean.getImage_path().startsWith("file:///") ? new File(path)
                            : new File(getExternalFilesDir("images"), i + "_" + new File(path).getName());
                    Bitmap copyBitmap = BitmapFactory.decodeFile(path);
                    // Camera files are compressed in place; album images are compressed into a copy.
                    ImageUtils.compressImageWithQualityAndSave(copyBitmap, 1024, file);
                    files.add(file);
                }
            }
        }

        // Stays null when no image has an atlas id.
        String atlas_id = null;
        if (atlas.length() > 0) {
            atlas_id = atlas.substring(0, atlas.length() - 1);
        }
        presenter.subjectiveAnswer(etAnswerContent.getText().toString().trim(), isSubmit, course_id, outline_id, content_id, subjective_id
                , mData.getSubjective_answer_id(), atlas_id, files);

    }

    @Override
    public void showData(SubjectiveContent data) {
        // Stored so that save can read the answer id.
        mData = data;
        tvName.setText(data.getSubjective_name());
        tvTime.setText(data.getDead_line());
        tvAnswer.setText(data.getAnswerType());
        // Wraps the question HTML in a header that holds the style from htmlCss; the null base URL
        // means relative links in the content have no base to resolve against.
        String htmlHeader = "<html><header>" + htmlCss() + "</header>";
        String html_body = data.getSubjective_content();
        html_body = htmlHeader + html_body + "</html>";
        wvContent.loadDataWithBaseURL(null, html_body, "text/html", "utf-8", null);
        mImages = data.getFileList();
        // A show_edit of 0 means the answer can still be edited: the draft text and images go into
        // the editable views.
        if (data.getShow_edit() == 0) {
            groupNotSubmit.setVisibility(View.VISIBLE);
            groupSubmit.setVisibility(View.GONE);
            etAnswerContent.setText(data.getAnswer_content());
            mAdapter.setData(mImages, data.getShow_edit() == 0);
        } else {
            groupNotSubmit.setVisibility(View.GONE);
            groupSubmit.setVisibility(View.VISIBLE);
            tvAnswerContent.setText(data.getAnswer_content());
            tvSubmitTime.setText(data.getSubmit_date());
            // The score is set only when it is non-empty; otherwise the view keeps its layout
            // text.
            if (!TextUtils.isEmpty(data.getScore())) {
                tvScore.setText(data.getScore());
            }
            tvTeacher.setText(data.getComment());
            // Server images go into the read-only grid, where a tap opens them full screen.
            adapter.setDatas(mImages);
        }
    }

    /**
     * Style for the question's WebView: images fit the width with their aspect ratio kept, body
     * text is 16px with 20px side margins, and long words wrap.
     */
    public static String htmlCss() {
        String css;
        css = "<style type=\"text/css\"> img {" + "width:100%;" + "height:auto;" + "}" + "body {" + "margin-right:20px;" +
                "margin-left:20px;" + "font-size:16px;" + "line-height:20px;" + "word-wrap:break-word;}</style>";
        return css;
    }

    @Override
    public void saveSuccess() {
        finish();
    }
}
