/*
 * Shows the "My" tab in one of two states: signed-in (avatar, name, account and a grid of course
 * shortcuts) or signed-out (a login button). Fragment3Presenter is started when the view is set up
 * and again on every resume, and Fragment3Contract.View methods switch the state; a "logout" event
 * on the event bus forces the signed-out state directly. Taps on the avatar, the shortcut grid and
 * the platform name go to other activities, mostly through presenter.startActivity.
 */
package com.sollaro.zjzgcloud.spoc_main.fragment3_my;

import android.content.Intent;
import android.support.constraint.Group;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.jieyue.imageload.ImageLoader;
import com.jieyue.imageload.glide.ImageConfigImpl;
import com.jieyuebook.common.base.BaseMvpFragment;
import com.jieyuebook.common.bean.Event;
import com.obnerio.database.AppUtil;
import com.obnerio.database.service.LoginService;
import com.sollaro.zjzgcloud.R;
import com.sollaro.zjzgcloud.login.LoginActivity;
import com.sollaro.zjzgcloud.main.MainActivity;
import com.sollaro.zjzgcloud.my_certificate.CertificateActivity;
import com.sollaro.zjzgcloud.my_collection_course.CollectionCourseActivity;
import com.sollaro.zjzgcloud.my_course.MyCourseActivity;
import com.sollaro.zjzgcloud.my_course_notices.CourseNoticeActivity;
import com.sollaro.zjzgcloud.net_model.CourseMenuBean;
import com.sollaro.zjzgcloud.net_model.UserMsgBean;
import com.sollaro.zjzgcloud.personal_center.PersonalCenterActivity;
import com.sollaro.zjzgcloud.spoc_main.fragment3_my.mvp.Fragment3Contract;
import com.sollaro.zjzgcloud.spoc_main.fragment3_my.mvp.Fragment3Presenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class Fragment3My extends BaseMvpFragment<Fragment3Presenter> implements Fragment3Contract.View {

    @BindView(R.id.btn_login_anon)
    Button btnLoginAnon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_email)
    TextView tvUserEmail;
    @BindView(R.id.iv_avatar)
    ImageView ivPersonAvatar;
    @BindView(R.id.rv_menu)
    RecyclerView rv_menu;
    /**
     * The three constraint Groups toggle whole sets of views at once: gpWithoutLogin and gpLogin
     * are always set opposite to each other, and gpPlatForm is only made visible in the signed-in
     * state for a general account.
     */
    @BindView(R.id.gp_without_login)
    Group gpWithoutLogin;
    @BindView(R.id.gp_login)
    Group gpLogin;
    @BindView(R.id.gp_platform)
    Group gpPlatForm;
    @BindView(R.id.tv_platform_hint)
    TextView tvPlatformHint;
    @BindView(R.id.tv_agencyname)
    TextView tvAgencyName;
    /**
     * user_mesage_base
     */
    private UserMsgBean userMsgBean;

    @Override
    protected Fragment3Presenter createPresenter() {
        return new Fragment3Presenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.spoc_fragment3_my;
    }

    /**
     * Starts the presenter once the layout has been bound.
     */
    @Override
    protected void initView() {
        presenter.start();
    }

    /**
     * Runs start again on each resume, not only at view setup, so the signed-in or signed-out
     * state is re-evaluated whenever the fragment comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    /**
     * Returning true has the base fragment register with the event bus, which is what lets
     * onEventMainThread receive the logout event.
     */
    @Override
    protected boolean regEvent() {
        return true;
    }

    @OnClick({R.id.iv_avatar, R.id.btn_login_anon, R.id.tv_agencyname})
    @Optional
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_login_anon:
                // The "From" extra records that the login screen was opened from this fragment.
                intent = new Intent(getContext(), LoginActivity.class).putExtra("From", "Fragment3My");
                startActivity(intent);
                break;
            case R.id.iv_avatar:
                presenter.startActivity(PersonalCenterActivity.class);
                break;
            case R.id.tv_agencyname:
                // The flag is cleared before MainActivity starts, and the hosting activity is then
                // finished so it is not left underneath MainActivity.
                AppUtil.setIsSpoc(false);
                startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();
                break;
        }
    }

    /**
     * Builds the signed-in screen from the passed bean, not from the stored userMsgBean field;
     * each call installs a fresh adapter on the grid.
     */
    @Override
    public void initViewLogin(UserMsgBean userMsgBean) {
        gpWithoutLogin.setVisibility(View.GONE);
        gpLogin.setVisibility(View.VISIBLE);
        // A value of 1 means a general account: the platform row is filled with the app name
        // followed by the currency_platform text and then shown. Any other value hides it.
        if (LoginService.getInstance().getIsGeneralAccount() == 1) {
            tvAgencyName.setText(getString(R.string.app_name).concat(getString(R.string.currency_platform)));
            gpPlatForm.setVisibility(View.VISIBLE);
        } else {
            gpPlatForm.setVisibility(View.GONE);
        }
        /**
         * 个人课程
         */
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        // Three columns, so the five menu entries lay out as a row of three followed by a row of
        // two.
        rv_menu.setLayoutManager(gridLayoutManager);
        CourseMenuAdapter courseMenuAdapter = new CourseMenuAdapter();
        rv_menu.setAdapter(courseMenuAdapter);
        // The default user icon is shown while the photo loads and again if loading fails, and the
        // image is cropped to a circle.
        String photoUrl = userMsgBean.getFixPhotoUrl();
        ImageLoader.getInstance().loadImage(ivPersonAvatar.getContext(),
                ImageConfigImpl.builder()
                        .url(photoUrl)
                        .imageView(ivPersonAvatar)
                        .placeholder(R.mipmap.user_default_icon)
                        .errorPic(R.mipmap.user_default_icon)
                        .isCircle(true)
                        .build());
        tvUserName.setText(userMsgBean.getName());
        tvUserEmail.setText(userMsgBean.getAccount());
    }

    /**
     * Signed-out state: only the login group stays visible, and the platform group is hidden as
     * well.
     */
    @Override
    public void initViewWithoutLogin() {
        gpWithoutLogin.setVisibility(View.VISIBLE);
        gpLogin.setVisibility(View.GONE);
        gpPlatForm.setVisibility(View.GONE);
    }

    /**
     * Runs on the main thread because it changes view visibility; priority 100 places this
     * subscriber ahead of lower-priority subscribers for the same event. Only the "logout" action
     * is handled and other events are ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        if (event != null && "logout".equals(event.getAction())) {
            initViewWithoutLogin();
        }
    }


    /**
     * Stores the bean so getUserMsgBean can return it; nothing in this class reads the field
     * otherwise.
     */
    @Override
    public void setUserMsgBean(UserMsgBean userMsgBean) {
        this.userMsgBean = userMsgBean;
    }

    public UserMsgBean getUserMsgBean() {
        return userMsgBean;
    }

    /**
     * 适配器
     */
    public class CourseMenuAdapter extends RecyclerView.Adapter<CourseMenuAdapter.ViewHolder> {
        /**
         * Fixed shortcut entries built in an instance initializer; list order is grid order, and
         * each entry's title string id is also the key the click handler switches on.
         */
        private final List<CourseMenuBean> menuList = new ArrayList<CourseMenuBean>() {
            {
                add(new CourseMenuBean(R.string.mooc, R.mipmap.my_mooc));
                add(new CourseMenuBean(R.string.mooc_public, R.mipmap.my_public));
                add(new CourseMenuBean(R.string.mooc_collection, R.mipmap.my_conllection));
                add(new CourseMenuBean(R.string.mooc_notices, R.mipmap.my_notice));
                add(new CourseMenuBean(R.string.mooc_certificate, R.mipmap.my_certificate));
            }
        };

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.fragment4_course_menu, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CourseMenuAdapter.ViewHolder holder, int position) {
            int adapterPosition = position;
            CourseMenuBean menuItem = menuList.get(adapterPosition);
            holder.ivCourseIcon.setImageResource(menuItem.getMenuIcon());
            holder.tvCourseMenuTitle.setText(menuItem.getMenuTitle());
        }

        @Override
        public int getItemCount() {
            return menuList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView ivCourseIcon;
            TextView tvCourseMenuTitle;

            public ViewHolder(View itemView) {
                super(itemView);
                ivCourseIcon = itemView.findViewById(R.id.course_menu_icon);
                tvCourseMenuTitle = itemView.findViewById(R.id.course_menu_title);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // The tapped row is found by its current adapter position, and the action is
                // picked by the entry's title id, not by its position. For example, the mooc entry
                // opens MyCourseActivity with 1 and mooc_public opens it with 2, while the other
                // three open their own activities with no extra argument.
                CourseMenuBean course = menuList.get(getAdapterPosition());
                int title = course.getMenuTitle();
                switch (title) {
                    case R.string.mooc:
                        presenter.startActivity(MyCourseActivity.class, 1);
                        break;
                    case R.string.mooc_public:
                        presenter.startActivity(MyCourseActivity.class, 2);
                        break;
                    case R.string.mooc_notices:
                        presenter.startActivity(CourseNoticeActivity.class);
                        break;
                    case R.string.mooc_certificate:
                        presenter.startActivity(CertificateActivity.class);
                        break;
                    case R.string.mooc_collection:
                        presenter.startActivity(CollectionCourseActivity.class);
                        break;
                }
            }
        }
    }
}
