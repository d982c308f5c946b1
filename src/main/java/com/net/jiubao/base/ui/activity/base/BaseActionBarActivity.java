/*
 * Base screen with a toolbar. It loads a shared frame layout and inflates the subclass layout into
 * its content area. It binds ButterKnife and then hands off to the subclass. In onCreate,
 * BaseActivity's setup runs first, then initControlViews. That step configures the toolbar,
 * inflates setContentViewId() into baseContent, binds views, calls initViews(), and only then
 * attaches the navigation and menu listeners. The navigation and menu hooks are overridable:
 * navigation defaults to back, and menu clicks default to unhandled. The setters accept whatever
 * CommTool resolves into text or colors.
 */
package com.net.jiubao.base.ui.activity.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.net.jiubao.R;
import com.net.jiubao.base.utils.CommTool;

public abstract class BaseActionBarActivity extends BaseActivity {
    private Toolbar toolbar;
    protected FrameLayout baseContent;
    private RelativeLayout action_bar_layout;
    protected View toolbarLine;
    private TextView toolbarTitleTv;
    protected ImageView toolbarRightBtn;
    private View contentView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseActivity=this;
        // Replaces any layout with the shared frame; the subclass layout is never set directly but
        // added into baseContent below.
        setContentView(R.layout.base_activity);
        initControlViews();
    }

    protected void initControlViews(){
        baseContent=findViewById(R.id.base_content);
        action_bar_layout=findViewById(R.id.action_bar_layout);
        toolbarLine=findViewById(R.id.toolbar_line);
        toolbar=findViewById(R.id.toolbar);
        toolbarRightBtn=findViewById(R.id.right_btn);
        toolbarTitleTv=findViewById(R.id.toolbar_title_tv);
        setTitleBgColor(R.color.white);
        // Must run after the toolbar lookup, since it inflates into that toolbar.
        setInflateMenu();
        setHideNavigationIcon(false);
        contentView = LinearLayout.inflate(this,setContentViewId(),null);
        baseContent.addView(contentView);
        // Binds with baseContent as the source so subclass fields resolve against the inflated
        // content; initViews must come after this so bound fields are ready.
        ButterKnife.bind(this,baseContent);
        //子类初始化View
        initViews();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbackOnClickNavigationAction(v);
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return callbackOnMenuAction(item);
            }
        });
    }

    /**
     * Passing false sets the back icon; passing true does nothing, so use
     * hideTitleNavigationButton to remove an icon already shown.
     */
    public void setHideNavigationIcon(boolean hide){
        if(!hide){
            setTitleNavigationIcon(R.mipmap.back_icon);
        }
    }

    protected void setInflateMenu() {
        // A value of 0 or less means no menu; subclasses return a menu resource id to have it
        // inflated into the toolbar.
        if(getMenuLayoutId()>0){
            toolbar.inflateMenu(getMenuLayoutId());
        }
    }

    /**
     * 设置ToolBar 菜单布局
     * @return
     */
    protected int getMenuLayoutId(){
        return 0;
    }
    public Toolbar getToolbar(){
        return this.toolbar;
    }
    public void setMainTitle(Object titleObj){
        toolbar.setTitle(CommTool.getResultString(this, titleObj));
    }

    public void setSubTitle(Object titleObj){
        toolbar.setSubtitle(CommTool.getResultString(this,titleObj));
    }

    public void setMainTitleColor(Object colorObj){
        toolbar.setTitleTextColor(CommTool.getResultColor(this,colorObj));
    }

    public void setSubTitleColor(Object colorObj){
        toolbar.setSubtitleTextColor(CommTool.getResultColor(this,colorObj));
    }

    public void setLogoIcon(int logoIcon){
        toolbar.setLogo(logoIcon);
    }

    /**
     * Writes to the separate centered title TextView, not to the toolbar's built-in title used by
     * setMainTitle.
     */
    public void setToolbarTitleTv(Object titleObj){
        toolbarTitleTv.setText(CommTool.getResultString(this,titleObj));
    }

    public void setToolbarTitleTvStr(String titleObj){
        toolbarTitleTv.setText(titleObj);
    }

    protected void setTitleBgColor(int colorID){
        toolbar.setBackgroundColor(CommTool.getResultColor(this,colorID));
    }

    public void setTitleNavigationIcon(int logoIcon){
        toolbar.setNavigationIcon(logoIcon);
    }

    protected void hideToolbar(boolean _hidden){
        if(_hidden){
            // GONE hides the whole bar area, including the divider line, and frees its space.
            action_bar_layout.setVisibility(View.GONE);
        }else{
            action_bar_layout.setVisibility(View.VISIBLE);
        }
    }

    public void hideTitleNavigationButton(){
        toolbar.setNavigationIcon(null);
    }

    protected void callbackOnClickNavigationAction(View view) {
        onBackPressed();
    }

    /**
     * Returning false reports the item as not handled; subclasses override and return true for
     * items they consume.
     */
    protected boolean callbackOnMenuAction(MenuItem item){
        return false;
    }

    protected abstract int setContentViewId();

    @Override
    public abstract void initViews();


}
