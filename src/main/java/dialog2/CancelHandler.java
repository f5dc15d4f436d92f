/*
 * Dialog cancel listener that clears the activity's popupShowing flag and passes its stored list
 * back to showPopups, so the activity can go on with the remaining popups.
 */
package dialog2;

import android.content.DialogInterface;

import com.zy.app.base.BaseActivity;

import java.util.List;

public final class CancelHandler implements DialogInterface.OnCancelListener {
  public final int type;
  public final BaseActivity activity;
  public final List items;

  public CancelHandler(BaseActivity activity, List items, int type) {
    this.type = type;
    this.activity = activity;
    this.items = items;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    // Both the default branch and type 0 do the same thing, so type does not change the outcome.
    switch (type) {
    default:
      activity.popupShowing = false;
      activity.showPopups(items);
      break;
    case 0:
      activity.popupShowing = false;
      activity.showPopups(items);
      break;
    }
  }
}
