package com.pelsarix.cinitalia;

import static com.pelsarix.cinitalia.P1Server.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.soltetro.stickylist.CustomStickyListHeadersListView;
import cn.soltetro.utils.AccountManager;

import com.pelsarix.cinitalia.lib.SolteTroApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.ServerRule;

/** A chapter's comments: read them; a signed-in user's comment shows on top; signed out, sending asks to sign in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SolteTroApplication.class)
public class PlayCommentActivityTest {
    @Rule public ServerRule server = new ServerRule();

    private PlayCommentActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayCommentActivity.class).putExtra("commend_id", "c1");
        return Robolectric.buildActivity(PlayCommentActivity.class, intent).setup().get();
    }

    private static String text(ListAdapter adapter, int position) {
        return ((TextView) adapter.getView(position, null, null).findViewById(R.id.comment_item_content)).getText().toString();
    }

    @Test
    public void aSignedInUsersCommentShowsUnderTheChapter() {
        AccountManager.getInstance().login("lucia@example.org", "secret1");
        await(() -> AccountManager.getInstance().isLoggedIn());
        PlayCommentActivity screen = open();
        CustomStickyListHeadersListView list = screen.findViewById(R.id.comment_list);
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("Bellissimo racconto!", text(list.getAdapter(), 0));

        ((EditText) screen.findViewById(R.id.comment_list_send_edit)).setText("Grazie, molto utile");
        screen.findViewById(R.id.comment_list_send).performClick();
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals("Grazie, molto utile", text(list.getAdapter(), 0));
        assertEquals("Lucia", ((TextView) list.getAdapter().getView(0, null, null).findViewById(R.id.comment_item_name)).getText().toString());
    }

    @Test
    public void sendingSignedOutOpensTheSignIn() {
        PlayCommentActivity screen = open();
        ((EditText) screen.findViewById(R.id.comment_list_send_edit)).setText("Ciao");
        screen.findViewById(R.id.comment_list_send).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
