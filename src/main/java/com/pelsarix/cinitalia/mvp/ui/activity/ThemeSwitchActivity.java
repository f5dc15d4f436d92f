/*
 * Lets the user pick one of six themes from a three-column grid of preview images. obtainPresenter
 * creates the empty adapter. initRecyclerView then attaches it, sets the click handler and fills
 * it with a fixed theme list. A tap saves the style id through ThemeUtil, passes it to
 * Tool.app().setTheme and then replaces this screen with a new instance, because initView applies
 * the theme before inflation and an existing screen does not restyle itself.
 */
package com.pelsarix.cinitalia.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelsarix.cinitalia.R;
import com.pelsarix.cinitalia.app.utils.ThemeUtil;
import com.pelsarix.cinitalia.mvp.model.entity.theme.Theme;
import com.pelsarix.cinitalia.mvp.presenter.ThemeSwitchPresenter;
import com.pelsarix.cinitalia.mvp.ui.adapter.ThemeSwitchAdapter;
import com.pelsarix.cinitalia.mvp.ui.adapter.decoration.GridItemDecoration;
import com.bravotra.common.Tool;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ThemeSwitchActivity extends BaseActivity<ThemeSwitchPresenter> implements IView{

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar mToobar;

    @BindView(R.id.head_title)
    TextView title;

    /**
     * Created in obtainPresenter with an empty list. initRecyclerView uses it, so obtainPresenter
     * must have run before initRecyclerView.
     */
    private ThemeSwitchAdapter themeSwitchAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ThemeUtil.transportStatus(this);
        setTheme();
        return R.layout.activity_theme_switch;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        attachBar(mToobar);
        enableHome(true);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Three columns. The decoration's 10dp width and 14dp height are converted to pixels for
        // the current screen density, and it uses a transparent color.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(themeSwitchAdapter);
        mRecyclerView.addItemDecoration(GridItemDecoration.builder()
                .width(Tool.convert().dp2px(10.0F))
                .height(Tool.convert().dp2px(14.0F))
                .color(getResources().getColor(R.color.transparent))
                .build());

        // Each entry pairs a style resource id, a preview drawable and a name string. Insertion
        // order is the grid order: left to right, then row by row, starting with red.
        List<Theme> themeList = new ArrayList<>();

        Theme theme = new Theme();
        theme.setId(R.style.AppTheme);
        theme.setImage(R.drawable.theme_example_red);
        theme.setName(R.string.theme_red);
        themeList.add(theme);

        theme = new Theme();
        theme.setId(R.style.AppTheme_Blue);
        theme.setImage(R.drawable.theme_example_blue);
        theme.setName(R.string.theme_blue);
        themeList.add(theme);

        theme = new Theme();
        theme.setId(R.style.AppTheme_Green);
        theme.setImage(R.drawable.theme_example_green);
        theme.setName(R.string.theme_green);
        themeList.add(theme);

        theme = new Theme();
        theme.setId(R.style.AppTheme_Purple);
        theme.setImage(R.drawable.theme_example_purple);
        theme.setName(R.string.theme_purple);
        themeList.add(theme);

        theme = new Theme();
        theme.setId(R.style.AppTheme_SimpleWhite);
        theme.setImage(R.drawable.theme_example_white);
        theme.setName(R.string.theme_simple_white);
        themeList.add(theme);

        theme = new Theme();
        theme.setId(R.style.AppTheme_ChinaRed);
        theme.setImage(R.drawable.theme_example_china_red);
        theme.setName(R.string.theme_simple_china_red);
        themeList.add(theme);

        themeSwitchAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                if (data instanceof Theme) {
                    Theme theme = (Theme) data;
                    // The id is saved first, then applied, then the screen is recreated. Without
                    // the restart, this screen would keep showing the old theme.
                    ThemeUtil.saveTheme(theme.getId());
                    Tool.app().setTheme(theme.getId());
                    notifyThemeChanged();
                }
            }
        });

        // The items are added to the adapter's own list, so a full notifyDataSetChanged is needed
        // for the grid to show them.
        themeSwitchAdapter.getInfos().addAll(themeList);
        themeSwitchAdapter.notifyDataSetChanged();
    }

    @Override
    public ThemeSwitchPresenter obtainPresenter() {
        themeSwitchAdapter = new ThemeSwitchAdapter(new ArrayList<>());
        return new ThemeSwitchPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
    }

    /**
     * Starts a fresh instance of this activity and finishes the current one. The fade animation is
     * used for both enter and exit, so the back stack keeps only one copy of the screen.
     */
    private void notifyThemeChanged() {
        Intent intent = new Intent(this, ThemeSwitchActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.phoenix_fade_in, R.anim.phoenix_fade_in);
        finish();
    }

    protected void setTheme() {
        if (ThemeUtil.isSimpleWhile()) {
            Tool.barTool().setLightStatusBar(this, true);
        }

        setTheme(ThemeUtil.getCurrentTheme());
    }

    protected void enableHome(boolean enable) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(enable);
        actionBar.setDisplayHomeAsUpEnabled(enable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Shows the activity title in head_title and hides the action bar's own title. ic_back
     * replaces the default up indicator.
     */
    public void attachBar(Toolbar bar) {

        if (title != null) {
            title.setText(getTitle());
        }

        setSupportActionBar(bar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayShowTitleEnabled(false);
        }
        enableHome(true);

        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(R.attr.themeTextColorPrimary, value, true);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }
}
