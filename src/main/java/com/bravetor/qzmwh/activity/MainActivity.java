/*
 * Runs the app's four-tab main screen. Tapping a bottom tab hides every visible tab fragment and
 * shows the chosen one in one transaction, and each fragment is created the first time its tab is
 * picked. Fragments are tracked both in fields and by tag in the fragment manager, so after
 * recreation restoreFragments re-links the fields before any tab is selected. The login screen is
 * launched on top when no username is stored, and Back is intercepted so that two presses within
 * two seconds send the task to the home screen.
 */
package com.bravetor.qzmwh.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.app.ConfigPreferences;
import com.bravetor.qzmwh.fragment.ActionFragment;
import com.bravetor.qzmwh.fragment.HomeFragment;
import com.bravetor.qzmwh.fragment.MineFragment;
import com.bravetor.qzmwh.fragment.TallyFragment;

public class MainActivity extends BaseActivity {
    private Context mContext;

    /**
     * 底部导航切换控件
     */
    @BindView(R.id.ll_main_tab_tally)
    LinearLayout ll_main_tab_tally;
    @BindView(R.id.ll_main_tab_home)
    LinearLayout ll_main_tab_home;
    @BindView(R.id.ll_main_tab_action)
    LinearLayout ll_main_tab_action;
    @BindView(R.id.ll_main_tab_mine)
    RelativeLayout ll_main_tab_mine;//我的

    /**
     * Fragment tag
     */
    private static final String FRAGMENT_TAG_TALLY = "fragment_tally";
    private static final String FRAGMENT_TAG_HOME = "fragment_home";
    private static final String FRAGMENT_TAG_ACTION = "fragment_action";
    private static final String FRAGMENT_TAG_MINE = "fragment_mine";

    /**
     * 全部Fragment的tag
     */
    private final String[] mFragmentTags = new String[]{FRAGMENT_TAG_TALLY, FRAGMENT_TAG_HOME, FRAGMENT_TAG_ACTION, FRAGMENT_TAG_MINE};
    /**
     * 当前显示的Fragment的tag
     */
    private String mFragmentCurrentTag = FRAGMENT_TAG_HOME;
    /**
     * Bundle key under which onSaveInstanceState stores the shown tab's tag and onCreate reads it
     * back.
     */
    private static final String KEY_FRAGMENT_TAG = "fragment_tag";

    /**
     * Fragment页面
     */
    private TallyFragment mTallyFragment;
    private HomeFragment mHomeFragment;
    private ActionFragment mActionFragment;
    private MineFragment mMineFragment;

    // 底部tab布局
    private View[] mLayouts = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Only a recreated activity has saved state, and then the fragment manager already holds
        // the earlier tab fragments. restoreFragments must link them to the fields before any tab
        // is selected, or selectedFragment would see null fields and add a second instance under
        // the same tag.
        if (savedInstanceState != null) {
            restoreFragments();
            mFragmentCurrentTag = savedInstanceState.getString(KEY_FRAGMENT_TAG);
        }

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        setContentView(R.layout.activity_main);
        mContext = MainActivity.this;
        // Binding must come after setContentView and before initData, which reads the bound tab
        // views and clicks one through the listener that binding installs.
        ButterKnife.bind(this);
        //初始化界面
        initData();
        // The login screen opens on top without finishing this activity, so this screen stays
        // beneath it in the task; a null or empty stored username both trigger it.
        if(TextUtils.isEmpty(ConfigPreferences.getUsername())){
            //启动登录activity
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        outState.putString(KEY_FRAGMENT_TAG, mFragmentCurrentTag);
        super.onSaveInstanceState(outState);
    }

    private void initData()
    {
        // Same order as mFragmentTags (tally, home, action, mine); it must be built before the
        // click below because onTabSelect iterates it.
        mLayouts = new View[]{ll_main_tab_tally, ll_main_tab_home, ll_main_tab_action, ll_main_tab_mine};
        // The click goes through the bound listener, so onViewClick and onTabSelect run as for a
        // user tap, and home is the tab showing when onCreate returns.
        ll_main_tab_home.performClick();
    }

    @OnClick({R.id.ll_main_tab_tally, R.id.ll_main_tab_home, R.id.ll_main_tab_action, R.id.ll_main_tab_mine})
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.ll_main_tab_tally:
            case R.id.ll_main_tab_home:
            case R.id.ll_main_tab_action:
            case R.id.ll_main_tab_mine:
                onTabSelect(view);
                break;
            default:
                break;
        }
    }

    public void onTabSelect(View v)
    {
        final int id = v.getId();
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // One transaction collects every hide, add and show, so the commit at the end applies the
        // whole tab switch together.
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // hide all fragment
        hideFragments(fragmentManager, ft);
        for (View ll : mLayouts) {
            ll.setSelected(false);
        }
        v.setSelected(true);

        // Example: tapping the action tab while home shows. hideFragments has queued a hide for
        // fragment_home, selectedFragment adds ActionFragment on its first visit and queues a
        // show, and the commit applies both.
        if (id == R.id.ll_main_tab_tally) {
            // 进销存界面
            selectedFragment(ft, FRAGMENT_TAG_TALLY);

        } else if (id == R.id.ll_main_tab_home) {
            // 首页界面
            selectedFragment(ft, FRAGMENT_TAG_HOME);

        } else if (id == R.id.ll_main_tab_action) {
            // 活动
            selectedFragment(ft, FRAGMENT_TAG_ACTION);

        } else if (id == R.id.ll_main_tab_mine) {
            // 我的
            selectedFragment(ft, FRAGMENT_TAG_MINE);
        }

        ft.commit();
    }


    /**
     * 选中Fragment
     *
     * @param ft          FragmentTransaction
     * @param selectedTag Fragment's TAG
     */
    private void selectedFragment(FragmentTransaction ft, String selectedTag) {
        // The tag is stored even when unknown; an unknown tag maps to -1 below, matches no case,
        // and nothing is shown.
        mFragmentCurrentTag = selectedTag;
        final int selectedIndex;
        switch (selectedTag) {
            case FRAGMENT_TAG_TALLY:
                selectedIndex = 0;
                break;
            case FRAGMENT_TAG_HOME:
                selectedIndex = 1;
                break;
            case FRAGMENT_TAG_ACTION:
                selectedIndex = 2;
                break;
            case FRAGMENT_TAG_MINE:
                selectedIndex = 3;
                break;
            default:
                selectedIndex = -1;
                break;
        }

        // Each case creates its fragment only while the field is null and adds it under its tag,
        // so hideFragments and restoreFragments can find it later; show is queued every time
        // because an earlier switch may have hidden it.
        switch (selectedIndex) {
            case 0://我的库存
                if (mTallyFragment == null) {
                    mTallyFragment = TallyFragment.newInstance();
                    ft.add(R.id.fragment_container, mTallyFragment, selectedTag);
                }

                ft.show(mTallyFragment);
                ll_main_tab_tally.setSelected(true);
                ll_main_tab_home.setSelected(false);
                ll_main_tab_action.setSelected(false);
                ll_main_tab_mine.setSelected(false);
                break;
            case 1://首页
                if (mHomeFragment == null) {
                    mHomeFragment = HomeFragment.newInstance();
                    ft.add(R.id.fragment_container, mHomeFragment, selectedTag);
                }

                ft.show(mHomeFragment);
                ll_main_tab_tally.setSelected(false);
                ll_main_tab_home.setSelected(true);
                ll_main_tab_action.setSelected(false);
                ll_main_tab_mine.setSelected(false);
                break;
            case 2://活动
                if (mActionFragment == null) {
                    mActionFragment = ActionFragment.newInstance();
                    ft.add(R.id.fragment_container, mActionFragment, selectedTag);
                }

                ft.show(mActionFragment);
                ll_main_tab_tally.setSelected(false);
                ll_main_tab_home.setSelected(false);
                ll_main_tab_action.setSelected(true);
                ll_main_tab_mine.setSelected(false);
                break;
            case 3://我的
                if (mMineFragment == null) {
                    mMineFragment = MineFragment.newInstance();
                    ft.add(R.id.fragment_container, mMineFragment, selectedTag);
                }

                ft.show(mMineFragment);
                ll_main_tab_tally.setSelected(false);
                ll_main_tab_home.setSelected(false);
                ll_main_tab_action.setSelected(false);
                ll_main_tab_mine.setSelected(true);
                break;
        }
    }

    /**
     * Hide fragment
     */
    private void hideFragments(FragmentManager fragmentManager, FragmentTransaction ft) {
        // A tag with no added fragment yields null and is skipped, and only visible fragments are
        // hidden, so on the first selection nothing is hidden.
        for (String tag : mFragmentTags) {
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (null != fragment && fragment.isVisible()) {
                ft.hide(fragment);
            }
        }
    }

    /**
     * 恢复Fragment
     */
    private void restoreFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment;
        // instanceof is false for null, so a tag with no restored fragment leaves its field null,
        // and that fragment is created on its first selection.
        for (String tag : mFragmentTags) {
            fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment instanceof TallyFragment) {
                mTallyFragment = (TallyFragment) fragment;
            } else if (fragment instanceof HomeFragment) {
                mHomeFragment = (HomeFragment) fragment;
            } else if (fragment instanceof ActionFragment) {
                mActionFragment = (ActionFragment) fragment;
            }  else if (fragment instanceof MineFragment) {
                mMineFragment = (MineFragment) fragment;
            }

            // Every restored fragment is hidden so none shows until onTabSelect picks one.
            if (null != fragment) {
                ft.hide(fragment);
            }
        }

        ft.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 是否触发按键为back键
            exit();
            // Back is consumed, so the default back behaviour never finishes this activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private long lastBackPressTime = 0;
    //两秒内连按两次返回键回到桌面，不关闭进程
    private void exit() {
        // Example: the first press at time t only records t, since the field starts at 0 and the
        // gap is huge. A second press at t+1500 ms falls within 2000 ms and opens the home screen;
        // one at t+2500 ms only records a new time. A gap of exactly 2000 ms counts as a second
        // press.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Starting the home category moves this task to the background without finishing the
            // activity.
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        }
    }
}
