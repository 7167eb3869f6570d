/*
 * Builds a composite title bar by inflating a shared layout into itself and caching its two
 * containers, two icons and three text slots. It then shifts the inner content down by the status
 * bar height. The public setters and getters forward colour, text, visibility, click listeners and
 * drawables straight to the cached child views. Both constructors run initView first, so these
 * fields are set before any setter can use them.
 */
package com.bravetor.qzmwh.views.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.utils.SystemMethod;
import com.bravetor.qzmwh.utils.sys.ScreenUtil;

public class TitleBarView extends RelativeLayout {
    private final Context mContext;
    private ImageView iv_left;
    private TextView title_left;
    private TextView title_middle;
    private TextView title_right;
    private ImageView iv_right;
    private RelativeLayout parent, content;


    public TitleBarView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated children to this view, which is why the
        // findViewById calls below can locate them.
        LayoutInflater.from(mContext).inflate(R.layout.common_title_bar, this);
        parent = (RelativeLayout) findViewById(R.id.parent);
        content = (RelativeLayout) findViewById(R.id.content);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        title_left = (TextView) findViewById(R.id.title_left);
        title_middle = (TextView) findViewById(R.id.title_middle);
        title_right = (TextView) findViewById(R.id.title_right);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        // Push the bar content below the status bar
        RelativeLayout.LayoutParams lp=(LayoutParams) content.getLayoutParams();
        // Only the inner content gets the top margin, so the outer parent, which carries the
        // background colour, still fills the area behind the status bar.
        lp.setMargins(0, ScreenUtil.getDisplayStatusBarHeight(mContext),0,0);
        content.setLayoutParams(lp);
    }

    public void setBgColor(int color){
    	parent.setBackgroundColor(color);
    }
    
    /**
     * Each argument is a View visibility constant, applied to the five slots in left-to-right
     * order.
     */
    public void setTitleVisibility(int ivLeft, int titleLeft,int middle, int titleRight, int ivRight) {
        iv_left.setVisibility(ivLeft);
        title_left.setVisibility(titleLeft);
        title_middle.setVisibility(middle);
        title_right.setVisibility(titleRight);
        iv_right.setVisibility(ivRight);
    }

    public void setIvLeftOnclickListener(OnClickListener listener) {
        iv_left.setOnClickListener(listener);
    }

    /**
     * This int overload takes a string resource id rather than literal text.
     */
    public void setTvRight(int res){
        title_right.setText(res);
    }

    public void setTvRight(String des){
        title_right.setText(des);
    }

    public void setTvCenter(CharSequence text) {
        title_middle.setText(text);
    }

    public void setTvLeft(int res) {
        title_left.setText(res);
    }
    public void setTvLeft(CharSequence text) {
        title_left.setText(text);
    }

    /**
     * The icon is scaled to a 30dp height while keeping its aspect ratio. For example, a 48x24
     * drawable at 60px height gets width 48*60/24 = 120.
     */
    public void setIvRight(int res){
        Drawable drawable = mContext.getResources().getDrawable(res);
        int height = SystemMethod.dip2px(mContext, 30);
        // Multiplying before dividing limits integer rounding loss to under one pixel.
        int width = (drawable.getIntrinsicWidth() * height) / drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, width, height);
        iv_right.setImageDrawable(drawable);
    }

    public void setIvRightOnclickListener(OnClickListener listener) {
        iv_right.setOnClickListener(listener);
    }

    public void setTvLeftOnclickListener(OnClickListener listener) {
        title_left.setOnClickListener(listener);
    }

    public void setTvRightOnclickListener(OnClickListener listener) {
        title_right.setOnClickListener(listener);
    }

    public ImageView getIvLeft(){
        return iv_left;
    }

    public ImageView getIvRight(){
        return iv_right;
    }
    
    /**
     * Exposes the view itself so callers can change styling that the setters do not cover.
     */
    public TextView getTvRight(){
    	return title_right;
    }
    /**
     * Uses the same 30dp aspect-preserving sizing as setIvRight, but for the left icon.
     */
    public void setIvLeft(int res){
    	Drawable drawable = mContext.getResources().getDrawable(res);
    	int height = SystemMethod.dip2px(mContext, 30);
    	int width = (drawable.getIntrinsicWidth() * height) / drawable.getIntrinsicHeight();
    	drawable.setBounds(0, 0, width, height);
    	iv_left.setImageDrawable(drawable);
    }
}
