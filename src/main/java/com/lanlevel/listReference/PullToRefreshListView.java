/*
 * Pull-to-refresh container whose refreshable child is a ListView, built when the base class calls
 * createRefreshableView. Every list setter here forwards to that child through the refreshableView
 * field cast to ListView. The casts hold only while createListView supplies the child. Touch
 * listeners and context-menu info also go to the inner list rather than this wrapper.
 */
package com.lanlevel.listReference;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAbsListViewBase{

    public PullToRefreshListView(Context context) {
        super(context);
        setDisableScrollingWhileRefreshing(false);
    }
    public PullToRefreshListView(Context context, int mode) {
        super(context, mode);
        setDisableScrollingWhileRefreshing(false);
    }
    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDisableScrollingWhileRefreshing(false);
    }

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        return createListView(context, attrs);
    }
    protected final ListView createListView(Context context, AttributeSet attrs) {
        // The attributes given to this wrapper are passed on to the inner list, which also gets a
        // reference back to this wrapper.
        final ListView lv = new InternalListView(this, context, attrs);
        // Set it to this so it can be used in ListActivity/ListFragment
        lv.setId(android.R.id.list);
        return lv;
    }
    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        // Answers with the inner list's info, which needs the child to be an InternalListView.
        return ((InternalListView)getRefreshableView()).getContextMenuInfo();
    }
    public int getFooterViewsCount() {
        // Header and footer counts refer to the inner list; subtract the header count to turn a
        // list position into an adapter index.
        return ((ListView)refreshableView).getFooterViewsCount();
    }
    public int getHeaderViewsCount() {
        return ((ListView)refreshableView).getHeaderViewsCount();
    }
	public void setAdapter(ListAdapter adapter){
        ((ListView)refreshableView).setAdapter(adapter);
    }
    public void setDivider(Drawable divider) {
        ((ListView)refreshableView).setDivider(divider);
    }
    public void setDividerHeight(int height) {
        ((ListView)refreshableView).setDividerHeight(height);
    }
    public void setDrawSelectorOnTop(boolean onTop) {
        ((ListView)refreshableView).setDrawSelectorOnTop(onTop);
    }
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        ((ListView)refreshableView).setOnItemClickListener(listener);
    }
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        ((ListView)refreshableView).setOnItemLongClickListener(listener);
    }
    /**
     * Overridden so the listener is attached to the inner list, not to this wrapper.
     */
    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        ((ListView)refreshableView).setOnTouchListener(listener);
    }
    public void setSelection(int position) {
        ((ListView)refreshableView).setSelection(position);
    }
    public void setSelector(int resID) {
        ((ListView)refreshableView).setSelector(resID);
    }
}
