package app.news.detail;

import static com.zy.app.module.home.HomeFragmentTest.waitFor;
import static com.zy.app.module.news.NewsDetail2ActivityTest.onServer;
import static com.zy.app.module.news.NewsDetail2ActivityTest.open;
import static com.zy.app.module.news.NewsDetail2ActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dq.base.manager.RealmManager;
import com.zy.app.NewsDetailCommentBindingModel_;
import com.zy.app.NewsDetailCommentChildBindingModel_;
import com.zy.app.databinding.DialogNewsCommentBinding;
import com.zy.app.model.response.RespNewsDetail;
import com.zy.app.module.news.NewsDetail2Activity;
import com.zy.app.module.news.vm.NewsDetail2VM;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ServerRule;
import user.UserManagerHolder;

/** Writing, replying to, liking and deleting comments on an article, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentDialogTest {
    @Rule
    public ServerRule server = new ServerRule();
    private ActivityController<NewsDetail2Activity> detail;

    @Before
    public void openSignedIn() throws Exception {
        signIn();
        detail = open("102");
    }

    @After
    public void stop() {
        detail.pause().stop().destroy();
        UserManagerHolder.INSTANCE.loginOut();
        RealmManager.INSTANCE.close();
    }

    public static <T extends ViewDataBinding> T bindingIn(View v, Class<T> type) {
        ViewDataBinding b = DataBindingUtil.getBinding(v);
        if (type.isInstance(b)) return type.cast(b);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = bindingIn(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types the text into the comment dialog the click opened and presses send; returns the dialog. */
    public static Dialog write(View opener, String text) throws InterruptedException {
        opener.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        DialogNewsCommentBinding b = bindingIn(dialog.getWindow().getDecorView(), DialogNewsCommentBinding.class);
        assertNotNull(b);
        b.commentInput.setText(text);
        assertEquals(text.length() + "/200", b.countView.getText().toString());
        b.sendButton.performClick();
        waitFor(() -> !dialog.isShowing());
        return dialog;
    }

    private NewsDetail2VM vm() {
        return com.zy.app.module.news.NewsDetail2ActivityTest.vm(detail);
    }

    private <T> T row(Class<T> type, int n) {
        int seen = 0;
        for (Object m : (List) vm().listLiveData.getValue()) if (type.isInstance(m) && seen++ == n) return type.cast(m);
        throw new AssertionError("no " + type.getSimpleName() + " in " + vm().listLiveData.getValue());
    }

    /** Leaves the article and opens it again. */
    private void reload() throws InterruptedException {
        detail.pause().stop().destroy();
        detail = open("102");
    }

    private View commentButton() {
        return ((com.zy.app.databinding.ActivityNewsDetail2BindingImpl) DataBindingUtil.getBinding(
                ((ViewGroup) detail.get().findViewById(android.R.id.content)).getChildAt(0))).mboundView12;
    }

    @Test
    public void aCommentAndAReplyArePostedAndShown() throws Exception {
        write(commentButton(), "很好的文章");
        assertEquals("很好的文章", onServer("102").commentList.get(0).content);
        reload();
        NewsDetailCommentBindingModel_ comment = row(NewsDetailCommentBindingModel_.class, 0);
        assertEquals("很好的文章", comment.text);
        assertTrue(comment.canDel);

        write(new View(detail.get()) {{ setOnClickListener(comment.clickComment); }}, "同意");
        reload();
        NewsDetailCommentChildBindingModel_ reply = row(NewsDetailCommentChildBindingModel_.class, 0);
        assertEquals("同意", reply.text);
        assertEquals("同意", onServer("102").commentList.get(0).child.get(0).content);
    }

    @Test
    public void aBlankCommentIsNotSent() throws Exception {
        commentButton().performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        DialogNewsCommentBinding b = bindingIn(dialog.getWindow().getDecorView(), DialogNewsCommentBinding.class);
        b.commentInput.setText("   ");
        b.sendButton.performClick();
        waitFor(() -> false);
        assertTrue(dialog.isShowing());
        assertEquals("0", onServer("102").commentCounts);
    }

    @Test
    public void theCommentBoxTakesNoMoreThanTheTwoHundredCharactersItsCounterAllows() throws Exception {
        commentButton().performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        DialogNewsCommentBinding b = bindingIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DialogNewsCommentBinding.class);
        b.commentInput.setText("好".repeat(210));
        assertEquals(200, b.commentInput.getText().length());
        assertEquals("200/200", b.countView.getText().toString());
    }

    @Test
    public void aCommentIsLikedUnlikedAndDeleted() throws Exception {
        write(commentButton(), "喜欢");
        reload();
        CheckBox like = new CheckBox(detail.get());
        like.setChecked(true);
        row(NewsDetailCommentBindingModel_.class, 0).clickGood.onClick(like);
        waitFor(() -> "1".equals(onServer("102").commentList.get(0).likes));
        assertEquals("1", row(NewsDetailCommentBindingModel_.class, 0).goodNum);
        like.setChecked(false);
        row(NewsDetailCommentBindingModel_.class, 0).clickGood.onClick(like);
        waitFor(() -> "0".equals(onServer("102").commentList.get(0).likes));
        assertEquals("0", onServer("102").commentList.get(0).likes);

        row(NewsDetailCommentBindingModel_.class, 0).clickDel.onClick(like);
        waitFor(() -> onServer("102").commentList.isEmpty());
        assertTrue(onServer("102").commentList.isEmpty());
        // the app drops the row once the server's answer is back
        waitFor(() -> ((List) vm().listLiveData.getValue()).stream().noneMatch(m -> m instanceof NewsDetailCommentBindingModel_));
        assertFalse(((List) vm().listLiveData.getValue()).stream().anyMatch(m -> m instanceof NewsDetailCommentBindingModel_));
    }
}
