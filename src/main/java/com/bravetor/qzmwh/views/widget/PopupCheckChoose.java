/*
 * A popup anchored to the bottom of the screen shows a list of SelectBean names, lets the user
 * check one or several, and hands the checked beans back when the bottom text is tapped. The
 * constructor inflates the layout, binds the adapter to the given list and wires the listeners.
 * Callers may chain the text and choice-mode setters, preset selections, and then call showPop.
 * The ListView's checked positions drive both row rendering and the result. showPop dims the host
 * Activity window and the overridden dismiss restores it.
 */
package com.bravetor.qzmwh.views.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravetor.qzmwh.R;
import com.bravetor.qzmwh.bean.common.SelectBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PopupCheckChoose extends PopupWindow {

    private Context mContext;
    private List<SelectBean> mSelectBeanList;

    private TextView mTvTag;
    private ListView mListView;
    private TextView mTvButtom;

    /**
     * Holds checked positions as decimal strings such as "3", so contains and remove match by
     * equals; remove("3") removes that string rather than the entry at index 3.
     */
    private ArrayList<String> mPositionStrList = new ArrayList<>();

    private onEventLisenter mLisenter;

    /**
     * The context must be an Activity, because showPop and dismiss cast it to change the window
     * alpha.
     */
    public PopupCheckChoose(Context context, List<SelectBean> selectBeanList) {
        this.mContext = context;
        this.mSelectBeanList = selectBeanList;
        initView();
        initLisenter();
    }

    /**
     * 默认选择集合
     *
     * @param defaultSelectList
     */
    public void setDefaultSelectList(List<Integer> defaultSelectList) {
        // Every item whose id matches any entry in the list is checked and tracked in
        // mPositionStrList; ids not found in mSelectBeanList are ignored.
        for (int j = 0; j < mSelectBeanList.size(); j++) {
            // Compares every bean with every default id, so the cost is the product of the two
            // list sizes.
            for (int i = 0; i < defaultSelectList.size(); i++) {
                if (defaultSelectList.get(i).intValue() == mSelectBeanList.get(j).getId()) {
                    mListView.setItemChecked(j, true);
                    mPositionStrList.add("" + j);
                }
            }
        }
    }

    /**
     * 默认选择
     *
     * @param defaultSelect
     */
    public void setDefaultSelect(int defaultSelect) {
        // Only the ListView check state changes here; mPositionStrList is left as it was.
        for (int j = 0; j < mSelectBeanList.size(); j++) {
            if (defaultSelect == mSelectBeanList.get(j).getId()) {
                mListView.setItemChecked(j, true);
            }
        }
    }

    /**
     * 设置提示文本
     *
     * @param tagTxt
     */
    public PopupCheckChoose setTagTxt(String tagTxt) {
        if (mTvTag != null) {
            mTvTag.setText(tagTxt);
        }
        // Returns this so the setTagTxt, setButtomTxt and setChoiceMode calls can be chained after the
        // constructor, before showPop.
        return this;
    }

    /**
     * 设置底部文本
     *
     * @param buttonTxt
     */
    public PopupCheckChoose setButtomTxt(String buttonTxt) {
        if (mTvButtom != null) {
            mTvButtom.setText(buttonTxt);
        }
        return this;
    }

    /**
     * 设置是否单选还是多选
     *
     * @param choiceMode
     */
    public PopupCheckChoose setChoiceMode(int choiceMode) {
        if (mListView != null) {
            mListView.setChoiceMode(choiceMode);
        }
        return this;
    }

    public void showPop(View parent) {
        // Acts as a toggle: a call while the popup is already showing dismisses it instead.
        if (!isShowing()) {
            //设置背景颜色变暗
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            // Alpha 0.6 dims the whole Activity window behind the popup; dismiss sets it back to
            // 1.
            lp.alpha = 0.6f;
            ((Activity) mContext).getWindow().setAttributes(lp);
            showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            this.dismiss();
        }

    }

    @Override
    public void dismiss() {
        // Guarded so the window alpha is restored only when a visible popup is actually closed.
        if (isShowing()) {
            super.dismiss();
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = 1f;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }


    private void initView() {
        View contentView = Objects.requireNonNull(((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.popup_check_choose_buttom, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable, with the background drawable set below, lets the popup take key events
        // and close on outside touches.
        setFocusable(true);
        setAnimationStyle(R.style.pop_anim_style);
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.black)));

        mTvTag = contentView.findViewById(R.id.tv_tag);
        mListView = contentView.findViewById(R.id.lv_list);
        mTvButtom = contentView.findViewById(R.id.tv_confirm);

        CheckAdapter checkAdapter = new CheckAdapter(mSelectBeanList);
        mListView.setAdapter(checkAdapter);
    }


    private void initLisenter() {

        mListView.setOnItemClickListener((parent, view, position, id) -> {

            // With no listener registered, taps skip the bookkeeping below.
            if (null == mLisenter) {
                return;
            }
            //单选
            if (mListView.getChoiceMode() == ListView.CHOICE_MODE_SINGLE) {
                // In single mode the tapped row becomes the only checked position, and nothing is
                // added to mPositionStrList.
                mListView.setItemChecked(position, true);

                //多选
            } else if (mListView.getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE) {
                // In multiple mode, a position already tracked is unchecked and dropped; otherwise
                // it is recorded. For example, tapping row 2 twice adds "2" and then removes it.
                if (mPositionStrList.contains("" + position)) {
                    mListView.setItemChecked(position, false);
                    mPositionStrList.remove("" + position);
                } else {
                    mPositionStrList.add("" + position);
                }
            }
        });

        mTvButtom.setOnClickListener(view -> {
            if (null == mLisenter) {
                return;
            }
            ArrayList<SelectBean> resultList = new ArrayList<>();
            SparseBooleanArray booleanArray = mListView.getCheckedItemPositions();
            // When no checked positions have been recorded, the result holds one placeholder
            // SelectBean(0, "") rather than being empty.
            if (null == booleanArray || booleanArray.size() == 0) {
                resultList.add(new SelectBean(0, ""));
            } else {
                // Walks every bean position; SparseBooleanArray.get returns false for positions it
                // has no entry for, so only checked beans are collected, in list order.
                for (int y = 0; y < mSelectBeanList.size(); y++) {
                    if (booleanArray.get(y)) {
                        resultList.add(mSelectBeanList.get(y));
                    }
                }
            }

            mLisenter.onClickButtom(resultList);
            // Closing after the callback also restores the window alpha through the overridden
            // dismiss.
            dismiss();
        });
    }

    class CheckAdapter extends BaseAdapter {
        private List<SelectBean> list;

        CheckAdapter(List<SelectBean> list) {
            this.list = list;
        }

        public List<SelectBean> getList() {
            return list;
        }

        public void setList(ArrayList<SelectBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public SelectBean getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The item id is simply the position.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            SelectBean bean = list.get(i);

            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_checktextview_choose, viewGroup, false);
                holder = new ViewHolder();
                holder.ctvContent = view.findViewById(R.id.ctv_content);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Check state is read from the ListView on every bind, so a recycled row does not keep
            // the state of the row it last showed.
            holder.ctvContent.setChecked(((ListView) viewGroup).isItemChecked(i));
            holder.ctvContent.setText(bean.getName());
            return view;
        }
    }

    class ViewHolder {
        CheckedTextView ctvContent;
    }


    public void setOnEventLisenter(onEventLisenter lisenter) {
        this.mLisenter = lisenter;
    }

    public interface onEventLisenter {
        /**
         * The default empty body lets implementers register a listener without overriding it.
         */
        default void onClickButtom(ArrayList<SelectBean> list) {
        }
    }

}
