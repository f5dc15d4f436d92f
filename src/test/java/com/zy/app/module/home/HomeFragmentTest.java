package com.zy.app.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.CarouselModel_;
import com.dq.base.manager.RealmManager;
import com.zy.app.NewsClassBindingModel_;
import com.zy.app.NewsImgTextBindingModel_;
import com.zy.app.NewsLoopPagerBindingModel_;
import com.zy.app.NewsSmallCardBindingModel_;
import com.zy.app.NewsTextBindingModel_;
import com.zy.app.NewsTopicBindingModel_;
import com.zy.app.base.AppActivity;
import com.zy.app.databinding.FragmentMainHomeBindingImpl;
import com.zy.app.module.main.MainActivity;
import com.zy.app.module.news.NewsListFragment;
import com.zy.app.module.news.vm.BaseNewsListVM;
import com.zy.app.module.special.SpecialFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.ServerRule;

/** The home tab: focus page, column picker, plain column, video column and special topics, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();
    private ActivityController<MainActivity> main;
    private HomeFragment home;

    @Before
    public void openHome() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        home = (HomeFragment) main.get().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> home.getChildFragmentManager().getFragments().size() > 0);
    }

    @After
    public void stop() {
        main.pause().stop().destroy();
        RealmManager.INSTANCE.close();
    }

    public static void waitFor(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 100 && !ok.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    public static List models(BaseNewsListVM vm) {
        return (List) vm.listLiveData.getValue();
    }

    public static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of recycler view that shows the text, after the list has been laid out. */
    public static View row(RecyclerView list, String text) throws InterruptedException {
        waitFor(() -> withText(list, text) != null);
        View v = withText(list, text);
        assertNotNull(text, v);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    private Fragment page(int i) throws InterruptedException {
        waitFor(() -> home.getChildFragmentManager().getFragments().stream().anyMatch(f -> f.getArguments() == null ? i == 3
                : ((com.zy.app.model.response.RespProgram) f.getArguments().getSerializable("data")).id.equals(new String[]{"11", "1", "5", "17", "18"}[i])));
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            String id = f.getArguments() == null ? "17" : ((com.zy.app.model.response.RespProgram) f.getArguments().getSerializable("data")).id;
            if (id.equals(new String[]{"11", "1", "5", "17", "18"}[i])) return f;
        }
        throw new AssertionError("page " + i);
    }

    private static List<Class> kinds(List models) {
        List<Class> out = new ArrayList<>();
        for (Object m : models) out.add(m.getClass());
        return out;
    }

    @Test
    public void focusPageShowsItsSectionsFromTheServer() throws Exception {
        HomeNewsFragment focus = (HomeNewsFragment) page(0);
        waitFor(() -> models(focus.getViewModel()).size() > 3);
        List<Class> kinds = kinds(models(focus.getViewModel()));
        // first article with bigPicSwitch as a text card, then the roll banner, the banner pager, the must-read carousel
        assertEquals(NewsTextBindingModel_.class, kinds.get(0));
        assertTrue(kinds.toString(), kinds.contains(NewsSmallCardBindingModel_.class));
        assertTrue(kinds.contains(NewsLoopPagerBindingModel_.class));
        assertTrue(kinds.contains(NewsClassBindingModel_.class));
        assertTrue(kinds.contains(CarouselModel_.class));
        assertEquals("中意文化年开幕", ((NewsTextBindingModel_) models(focus.getViewModel()).get(0)).text);
    }

    @Test
    public void columnPickerSwitchesToAColumnWithItsOwnCards() throws Exception {
        FragmentMainHomeBindingImpl binding = (FragmentMainHomeBindingImpl) androidx.databinding.DataBindingUtil.getBinding(home.getView());
        binding.mboundView1.performClick();
        waitFor(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView rows = (RecyclerView) ((ViewGroup) popup.getContentView()).getChildAt(0);
        row(rows, "图文").performClick();
        waitFor(() -> !popup.isShowing());
        assertEquals(2, binding.viewPager.getCurrentItem());
        HomeNewsFragment column = (HomeNewsFragment) page(2);
        waitFor(() -> models(column.getViewModel()).size() > 0);
        // style "2": image-text cards, only the column's own article
        Object card = models(column.getViewModel()).get(0);
        assertEquals(NewsImgTextBindingModel_.class, card.getClass());
        assertEquals("米兰设计周的中国面孔", ((NewsImgTextBindingModel_) card).text);
    }

    @Test
    public void videoColumnListsItsProgramsAndOpensOne() throws Exception {
        binding().viewPager.setCurrentItem(3, false);
        VideoFragment video = (VideoFragment) page(3);
        waitFor(() -> ((List) video.getViewModel().listLiveData.getValue()).size() > 0);
        Object program = ((List) video.getViewModel().listLiveData.getValue()).get(0);
        assertEquals(NewsTopicBindingModel_.class, program.getClass());
        ((NewsTopicBindingModel_) program).clickItem.onClick(video.getView());
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(NewsListFragment.class.getName(), opened.getStringExtra("className"));
        assertEquals("12", ((com.zy.app.model.response.RespProgram) opened.getSerializableExtra("data")).id);
    }

    @Test
    public void specialColumnListsTopicsAndATopicOpensItsOwnList() throws Exception {
        binding().viewPager.setCurrentItem(4, false);
        HomeNewsFragment specials = (HomeNewsFragment) page(4);
        waitFor(() -> models(specials.getViewModel()).size() > 0);
        Object topic = models(specials.getViewModel()).get(0);
        assertEquals(NewsTopicBindingModel_.class, topic.getClass());
        ((NewsTopicBindingModel_) topic).clickItem.onClick(specials.getView());
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SpecialFragment.class.getName(), opened.getStringExtra("className"));
        ActivityController<AppActivity> host = Robolectric.buildActivity(AppActivity.class, opened).setup();
        SpecialFragment special = (SpecialFragment) host.get().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> models((BaseNewsListVM) special.getViewModel()).size() > 0);
        Object member = models((BaseNewsListVM) special.getViewModel()).get(0);
        assertTrue(String.valueOf(member), String.valueOf(member).contains("港口合作访谈"));
        host.pause().stop().destroy();
    }

    private FragmentMainHomeBindingImpl binding() {
        return (FragmentMainHomeBindingImpl) androidx.databinding.DataBindingUtil.getBinding(home.getView());
    }
}
