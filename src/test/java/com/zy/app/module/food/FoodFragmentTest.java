package com.zy.app.module.food;

import static com.zy.app.P3Screens.follow;
import static com.zy.app.P3Screens.hosted;
import static com.zy.app.P3Screens.mainTab;
import static com.zy.app.P3Screens.waitFor;
import static com.zy.app.P3Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.databinding.DataBindingUtil;

import com.dq.base.manager.RealmManager;
import com.zy.app.P3Screens;
import com.zy.app.R;
import com.zy.app.base.AppActivity;
import com.zy.app.databinding.EdbFoodHeadBinding;
import com.zy.app.model.response.RespProgram;
import com.zy.app.module.news.NewsListFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ServerRule;

/** The food tab: header sub-programs and the food list from the server; a header program opens its column. */
@RunWith(RobolectricTestRunner.class)
public class FoodFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void stop() {
        P3Screens.cleanUp();
    }

    @Test
    public void showsHeaderProgramsAndFoodListAndOpensAProgram() {
        FoodFragment food = mainTab(R.id.menu_food, FoodFragment.class);
        // the header names the server's two food columns
        waitFor(food.getView(), () -> withText(food.getView(), "Pasta alla carbonara") != null && withText(food.getView(), "新鲜食材") != null);
        assertNotNull(withText(food.getView(), "今日推荐"));

        EdbFoodHeadBinding head = DataBindingUtil.findBinding(withText(food.getView(), "新鲜食材"));
        head.leftIcon.performClick();
        NewsListFragment column = hosted(follow(food.requireActivity(), AppActivity.class).get(), NewsListFragment.class);
        assertEquals("22", ((RespProgram) column.requireArguments().getSerializable("data")).id);
    }
}
