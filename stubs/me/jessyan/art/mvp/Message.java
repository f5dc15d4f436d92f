// Stand-in for MVPArt (me.jessyan:art:2.5.0, a modified fork), not served by the registry: the message a presenter sends back to its view.
package me.jessyan.art.mvp;

public final class Message {
    public int what;
    public int arg1;
    public int arg2;
    public String str;
    public Object obj;
    public Object[] objs;
    public IPresenter presenter;
    private IView target;

    public Message() {
    }

    public static Message obtain() {
        return new Message();
    }

    public static Message obtain(IView target) {
        Message m = obtain();
        m.target = target;
        return m;
    }

    public static Message obtain(IView target, Object[] objs) {
        Message m = obtain(target);
        m.objs = objs;
        return m;
    }

    public static Message obtain(IView target, IPresenter presenter) {
        Message m = obtain(target);
        m.presenter = presenter;
        return m;
    }

    public IView getTarget() {
        return target;
    }

    public void setTarget(IView target) {
        this.target = target;
    }

    /** Hands the message to its view, then recycles it. */
    public void handleMessageToTarget() {
        if (target == null) {
            throw new IllegalArgumentException("target is null");
        }
        target.handleMessage(this);
        recycle();
    }

    /** Hands the message to its view and keeps it. */
    public void handleMessageToTargetUnrecycle() {
        if (target == null) {
            throw new IllegalArgumentException("target is null");
        }
        target.handleMessage(this);
    }

    public void recycle() {
        what = 0;
        arg1 = 0;
        arg2 = 0;
        str = null;
        obj = null;
        objs = null;
        presenter = null;
        target = null;
    }
}
