/*
 * Shows the user's "my" page in one of two states, switching between them by the visibility of
 * constraint Groups: logged out (login button and register link) or logged in (name, account,
 * circular avatar, a three-column grid of six course shortcuts, and an agency link for general
 * accounts). The presenter is created through the MVP base class and started on each resume. It
 * drives the page through the contract view methods initViewLogin, initViewWithoutLogin and
 * setUserMsgBean. The stored user record is later read by the agency-link click. A logout event
 * sent on the event bus puts an already-created page back into the logged-out state.
 */
package com.sollaro.zjzgcloud.main.fragment4_my;

import android.content.Intent;
import android.support.constraint.Group;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.sollaro.zjzgcloud.download.DownloadActivity;
import com.sollaro.zjzgcloud.login.LoginActivity;
import com.sollaro.zjzgcloud.main.fragment4_my.mvp.Fragment4Contract;
import com.sollaro.zjzgcloud.main.fragment4_my.mvp.Fragment4Presenter;
import com.sollaro.zjzgcloud.my_certificate.CertificateActivity;
import com.sollaro.zjzgcloud.my_collection_course.CollectionCourseActivity;
import com.sollaro.zjzgcloud.my_course.MyCourseActivity;
import com.sollaro.zjzgcloud.my_course_notices.CourseNoticeActivity;
import com.sollaro.zjzgcloud.net_model.CourseMenuBean;
import com.sollaro.zjzgcloud.net_model.UserMsgBean;
import com.sollaro.zjzgcloud.personal_center.PersonalCenterActivity;
import com.sollaro.zjzgcloud.register.RegisterActivity;
import com.sollaro.zjzgcloud.spoc_main.SpocMainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment4My extends BaseMvpFragment<Fragment4Presenter> implements Fragment4Contract.View {
    @BindView(R.id.btn_login_anon)
    Button btnLoginAnon;
    @BindView(R.id.tv_register_anon)
    TextView tvRegisterAnon;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_email)
    TextView tvUserEmail;
    @BindView(R.id.iv_avatar)
    ImageView ivPersonAvatar;

    @BindView(R.id.rv_menu)
    RecyclerView rv_menu;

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
     * Latest user record passed to setUserMsgBean, read by the agency-link click and returned by
     * getUserMsgBean. It stays null until setUserMsgBean runs, and initViewLogin works from its
     * own parameter rather than this field.
     */
    private UserMsgBean userMsgBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment4_my;
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected Fragment4Presenter createPresenter() {
        return new Fragment4Presenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation, so the presenter gets a chance to
        // redraw the page each time it comes back into view.
        presenter.start();
    }

    /**
     * 课程列表适配器
     */
    public class CourseMenuAdapter extends RecyclerView.Adapter<CourseMenuAdapter.ViewHolder> {

        //课程功能菜单
        private final List<CourseMenuBean> menuList = new ArrayList<CourseMenuBean>() {
            {
                //给id和对应的图标
                add(new CourseMenuBean(R.string.mooc, R.mipmap.my_mooc));
                // The order of the adds is the display order: in the three-column grid the six
                // entries form two rows, with mooc, mooc_public and mooc_collection on top. Each
                // title resource id is also the key the click switch matches on, so every entry
                // needs a distinct title.
                add(new CourseMenuBean(R.string.mooc_public, R.mipmap.my_public));
                add(new CourseMenuBean(R.string.mooc_collection, R.mipmap.my_conllection));
                add(new CourseMenuBean(R.string.mooc_notices, R.mipmap.my_notice));
                add(new CourseMenuBean(R.string.mooc_certificate, R.mipmap.my_certificate));
                add(new CourseMenuBean(R.string.mooc_download, R.mipmap.my_download_type_icon));
            }
        };

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent is passed only for layout params; attachToRoot is false because
            // RecyclerView adds the item view itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment4_course_menu, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Positions map straight into the fixed menuList, so binding and getItemCount always
            // agree on six items.
            CourseMenuBean bean = menuList.get(position);

            holder.ivCourseIcon.setImageResource(bean.getMenuIcon());
            holder.tvCourseMenuTitle.setText(bean.getMenuTitle());
        }

        @Override
        public int getItemCount() {
            return menuList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView ivCourseIcon;
            TextView tvCourseMenuTitle;

            public ViewHolder(View view) {
                super(view);
                ivCourseIcon = view.findViewById(R.id.course_menu_icon);
                tvCourseMenuTitle = view.findViewById(R.id.course_menu_title);
                // The holder is its own listener, so a click looks up the entry by the holder's
                // current position instead of keeping a bean captured at bind time.
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                CourseMenuBean bean = menuList.get(getAdapterPosition());

                // Case labels are R.string ids, which Java requires to be compile-time constants.
                // Both course entries open MyCourseActivity, passing 1 for mooc and 2 for
                // mooc_public. Download is started directly from the fragment, while every other
                // entry goes through the presenter's startActivity.
                switch (bean.getMenuTitle()) {
                    case R.string.mooc_public:
                        presenter.startActivity(MyCourseActivity.class, 2);

                        break;
                    case R.string.mooc:
                        presenter.startActivity(MyCourseActivity.class, 1);

                        break;
                    case R.string.mooc_collection:
                        presenter.startActivity(CollectionCourseActivity.class);
                        break;
                    case R.string.mooc_download:
                        startActivity(new Intent(getContext(), DownloadActivity.class));
                        break;
                    case R.string.mooc_certificate:
                        presenter.startActivity(CertificateActivity.class);
                        break;
                    case R.string.mooc_notices:
                        presenter.startActivity(CourseNoticeActivity.class);
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * One handler for four ids; the binding class attaches a listener to each of those views that
     * forwards here.
     */
    @OnClick({R.id.btn_login_anon, R.id.iv_avatar, R.id.tv_register_anon, R.id.tv_agencyname})
    @Optional
    public void onClick(View view) {
        //点击事件
        switch (view.getId()) {
            case R.id.btn_login_anon://登录（未登录状态）
                // The From extra tells LoginActivity which screen opened it.
                startActivity(new Intent(getContext(), LoginActivity.class).putExtra("From", "Fragment4My"));
                break;
            case R.id.iv_avatar:// 头像
                presenter.startActivity(PersonalCenterActivity.class);
                break;
            case R.id.tv_register_anon://注册(未登录状态)
                presenter.startActivity(RegisterActivity.class);
                break;
            case R.id.tv_agencyname:
                // Switches the app into SPOC mode and records the agency id and name from
                // userMsgBean. This needs setUserMsgBean to have supplied a record before the link
                // is tapped; the link is only shown in the logged-in state for general accounts.
                AppUtil.setIsSpoc(true);
                AppUtil.setAgencyId(userMsgBean.getAgencyid());
                AppUtil.setAgencyName(userMsgBean.getAgencyname());
                startActivity(new Intent(getActivity(), SpocMainActivity.class));
                // Finishing the host activity after starting SpocMainActivity removes the current
                // screen from the back stack, so Back does not return to it.
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initViewLogin(UserMsgBean userMsgBean) {

        //已登录状态
        gpWithoutLogin.setVisibility(View.GONE);
        gpLogin.setVisibility(View.VISIBLE);
        // Only accounts whose general-account flag equals 1 get the platform group. Its label is
        // the agency name with the spoc_platform string appended; any other flag value hides the
        // group.
        if (LoginService.getInstance().getIsGeneralAccount() == 1){
            tvAgencyName.setText(userMsgBean.getAgencyname().concat(getString(R.string.spoc_platform)));
            gpPlatForm.setVisibility(View.VISIBLE);
        }else {
            gpPlatForm.setVisibility(View.GONE);
        }


        //课程列表初始化
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rv_menu.setLayoutManager(gridLayoutManager);
        CourseMenuAdapter adapter = new CourseMenuAdapter();
        rv_menu.setAdapter(adapter);

        //头像初始化
        String url = userMsgBean.getFixPhotoUrl();
        ivPersonAvatar.setTag(R.id.glide_uri, url);
        // Loads the avatar cropped to a circle, with the default user icon shown while loading and
        // kept if the load fails.
        ImageLoader.getInstance().loadImage(ivPersonAvatar.getContext(),
                ImageConfigImpl
                        .builder()
                        .url(url)
                        .imageView(ivPersonAvatar)
                        .placeholder(R.mipmap.user_default_icon)
                        .errorPic(R.mipmap.user_default_icon)
                        .isCircle(true)
                        .build());
        //名字初始化
        tvUserName.setText(userMsgBean.getName());
        // The account value is shown in the email text view.
        tvUserEmail.setText(userMsgBean.getAccount());

    }

    @Override
    public void initViewWithoutLogin() {
        //设置未登录
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getString(R.string.register_anon));
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.default_text_color));
        // Colors characters 0 to 4 of register_anon with default_text_color, so that string must
        // be at least five characters long or setSpan throws. EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge outside the colored part.
        ssb.setSpan(span, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRegisterAnon.setText(ssb);

        // Only the logged-out group is shown. The platform group is hidden as well because it
        // belongs to the logged-in state.
        gpWithoutLogin.setVisibility(View.VISIBLE);
        gpLogin.setVisibility(View.GONE);
        gpPlatForm.setVisibility(View.GONE);
    }

    @Override
    public void setUserMsgBean(UserMsgBean userMsgBean) {
        this.userMsgBean = userMsgBean;
    }

    /**
     * MAIN mode delivers on the UI thread, so the view changes below can run directly. Priority
     * 100 places this subscriber ahead of lower-priority ones for events posted on the same
     * thread.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        //确保退出登录时，被创建过的页面，更新为未登录状态
        if (event != null && "logout".equals(event.getAction())) {
            initViewWithoutLogin();
        }
    }

    @Override
    public UserMsgBean getUserMsgBean() {
        return userMsgBean;
    }
}
