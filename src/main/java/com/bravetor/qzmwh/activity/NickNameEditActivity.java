/*
 * Lets the user edit the stored nickname. The field is prefilled from ConfigPreferences. On Save
 * the text is trimmed and an empty result is refused with a centred toast; otherwise the trimmed
 * value is stored, a success toast shows and the screen closes.
 */
package com.bravetor.qzmwh.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.app.ConfigPreferences;
import com.bravetor.qzmwh.utils.ViewUtil;
import com.bravetor.qzmwh.views.widget.TitleBarView;

public class NickNameEditActivity extends BaseActivity {
    private Context mContext;
    @BindView(R.id.titleBar)
    TitleBarView mTitleBarView;
    @BindView(R.id.edt_nickname)
    EditText edt_nickname;

    /**
     * Opens this screen with a plain explicit intent carrying no extras.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, NickNameEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        setContentView(R.layout.activity_nickname_edit);
        ButterKnife.bind(this);
        mContext = this;
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTvLeft("修改昵称");
        // Leaving through the left icon closes the screen without saving any edit.
        mTitleBarView.setIvLeftOnclickListener(v->finish());
        initData();
    }

    private void initData(){
        edt_nickname.setText(ConfigPreferences.getNickName());
    }

    @OnClick({R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.btn_save:
                // Example: input "  " trims to "" and is refused, and nothing is saved; input " ab
                // " is stored as "ab".
                if(TextUtils.isEmpty(edt_nickname.getText().toString().trim())){
                    ViewUtil.showCenterToast(mContext, "昵称不能为空！");
                    return;
                }
                // The text is trimmed again here, so the stored value is the one checked above.
                ConfigPreferences.saveNickName(edt_nickname.getText().toString().trim());
                ViewUtil.showCenterToast(mContext, "修改成功！");
                //关闭当前界面
                finish();
                break;
                default:
                    break;
        }
    }
}
