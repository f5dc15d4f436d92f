/*
 * Drives the main screen: it turns the app configuration's dashboard tree into bottom-tab
 * descriptions and per-tab lookup tables, fetches that configuration with a cache fallback, picks
 * which pop-up messages to show, and reports the push token. Results reach the view by filling a
 * Message and calling the target's handleMessage on the main thread. parseAppConfigInfo fills the
 * maps that the by-id getters read, so those getters return null for any type id until it has run.
 * Network calls run on the io scheduler, and their disposables are registered with addDispose.
 */
package com.pelsarix.cinitalia.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.pelsarix.cinitalia.NewChinaItalyApplication;
import com.pelsarix.cinitalia.app.utils.CommonUtils;
import com.pelsarix.cinitalia.mvp.model.MainRepository;
import com.pelsarix.cinitalia.mvp.model.entity.BaseResponse;
import com.pelsarix.cinitalia.mvp.model.entity.articlelist.PopMessage;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.AppConfigInfo;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.AppLayout;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.BaseStyle;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.DashboardTreeItem;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.IntentExtra;
import com.pelsarix.cinitalia.mvp.model.entity.mainframe.Widgets;
import com.pelsarix.cinitalia.mvp.model.entity.umengpush.PushToken;
import com.pelsarix.cinitalia.mvp.ui.activity.MainActivity;
import com.pelsarix.cinitalia.mvp.ui.widget.plugs.entity.BottomTab;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.LanguageKeeper;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

public class MainPresenter extends BasePresenter<MainRepository> {
    /**
     * Subscribers that call super.onError route failures through this handler; it is set to null
     * in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private RxPermissions mRxPermissions;

    /**
     * Per-tab lookup tables keyed by each tree item's type id, which is also used as the tab's
     * resId; a later item with the same type id overwrites the earlier entry.
     */
    private Map<Integer, String> fragmentType = new HashMap<>();
    private Map<Integer, List<Widgets>> headWidgets = new HashMap<>();
    private Map<Integer, List<DashboardTreeItem>> headSubDashboards = new HashMap<>();

    private Map<Integer, IntentExtra> intentExtraMap = new HashMap<>();
    private AppLayout appLayout;
    /**
     * Type id of the first dashboard item in the last parsed layout; it stays 0, or keeps the
     * previous layout's value, when the item list is empty.
     */
    private int firstPageID=0;

    public MainPresenter(AppComponent appComponent ,RxPermissions rxPermissions) {
        super(appComponent.repositoryManager().createRepository(MainRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.mRxPermissions = rxPermissions;
    }

    /**
     * Runs when the observed lifecycle owner reaches ON_CREATE; it only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(){
        Timber.d( "onCreate" );
    }


    /**
     * Walks the layout's dashboard items in order, storing style, widgets, children and intent
     * extra under each type id and building one BottomTab per item. It then reuses the incoming
     * message to hand the tab list to the view with MSG_WHAT_INIT_BOTTOM_UI. The view must be the
     * message's target, and the layout and every item's base style must be non-null.
     */
    public void parseAppConfigInfo(Message message, AppConfigInfo appConfigInfo){
        IView mainActivity = message.getTarget();
        // Only the style map is cleared; the other three maps are overwritten per type id, so an
        // id missing from the new layout keeps its old widgets, children and extra.
        fragmentType.clear();
        appLayout = appConfigInfo.getLayout();
        List<DashboardTreeItem> dashboardTreeItemList = appLayout.getDashboardTreeItem();
        List<BottomTab> bottomTabList = new ArrayList<>();
        int i=0;
        for (DashboardTreeItem treeItem : dashboardTreeItemList) {
            BaseStyle baseStyle = treeItem.getBaseStyle();
            int typeId = treeItem.getTypeId();
            String style = baseStyle.getStyle();
            fragmentType.put(typeId, style);
            headWidgets.put(typeId,   treeItem.getWidgets());
            headSubDashboards.put( typeId, treeItem.getChildList() );
            intentExtraMap.put( typeId, treeItem.getIntentExtra() );
            // The counter is bumped once, so only the first item sets firstPageID.
            if( i== 0 ){
                this.firstPageID = treeItem.getTypeId();
                i++;
            }

            BottomTab bottomTab = new BottomTab();
            bottomTab.setResId( treeItem.getTypeId() );
            // The normal icon is the default; only imgStyle "hump" switches to the big icon, while
            // "smooth", any other value, null or empty keep the normal one.
            bottomTab.setBigIcon(MainActivity.BOTTOM_NAVI_NORMAL_ICON);
            String icoStyle = baseStyle.getImgStyle();
            if( !TextUtils.isEmpty( icoStyle ) ){
                if(  icoStyle.equals( "smooth" )){
                    bottomTab.setBigIcon( MainActivity.BOTTOM_NAVI_NORMAL_ICON );
                }else if( icoStyle.equals( "hump" )   ) {
                    bottomTab.setBigIcon( MainActivity.BOTTOM_NAVI_BIG_ICON );
                }
            }
            bottomTab.setTitle( baseStyle.getTitle() );
            bottomTab.setTxtSize(9);
            bottomTab.setNormalDrawableUrl( baseStyle.getDefaultImg() );
            bottomTab.setSelectedDrawableUrl( baseStyle.getInteractiveImg() );
            bottomTabList.add( bottomTab );
        }

        // The same message object is handled synchronously by the view and is not recycled here.
        message.what = MainActivity.MSG_WHAT_INIT_BOTTOM_UI;
        message.obj = bottomTabList;
        mainActivity.handleMessage( message );

    }

    public int getFirstPageID() {
        return firstPageID;
    }

    /**
     * Each by-id getter returns null for a type id absent from the last parse.
     */
    public String getFragmentTypeByID(int resId){
        return fragmentType.get( resId );
    }

    public List<Widgets> getHeadWidgetsTypeByID(int resId){
        return   headWidgets.get( resId );
    }

    public List<DashboardTreeItem> getHeadSubDashboardsByID(int resId){
        return  headSubDashboards.get( resId );
    }


    public IntentExtra getIntentExtraByID(int resId){
        return  intentExtraMap.get( resId );
    }


    /**
     * Requests pop-up messages in Italian when the stored language id is "1", otherwise in
     * Chinese, and passes the unseen part of the list to the view with MSG_WHAT_SHOW_POP_MESSAGE.
     * The target is cast to Context, so it must be an Android context. The incoming message is
     * recycled when the request ends, which is why the target is read first.
     */
    public void getPopupMessage(Message message){
        IView mainActivity = message.getTarget();
        Context context = (Context) mainActivity;
        boolean useItalian = "1".equals(  LanguageKeeper.getLanguageID(context ));
        String useLanguage = "Chinese";
        if (useItalian){
            useLanguage = "Italian";
        }else{
            useLanguage = "Chinese";
        }
        // The first subscribeOn(io) decides where the request runs; the later
        // subscribeOn(mainThread) only makes doOnSubscribe run on the main thread, and observeOn
        // delivers results there.
        mModel.getPopMessageList( useLanguage)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose( disposable  ))
                .subscribeOn( AndroidSchedulers.mainThread() )
                .observeOn( AndroidSchedulers.mainThread() )
                .doFinally( () -> {
                    message.recycle();


                } )
                .subscribe(new ErrorHandleSubscriber<List<PopMessage>>(mErrorHandler) {
                    @Override
                    public void onNext(List<PopMessage> popMessages) {
                        // A null list sends nothing and saves nothing.
                        if( popMessages != null ){
                            //跳过已展示过的弹窗，记录第一条未展示过的
                            List<Integer> replyedMessageids = readPopMessageData();
                            if( replyedMessageids == null ){
                                replyedMessageids = new ArrayList<>();
                            }
                            // Drops already shown messages from the head of the list until the
                            // first unseen one, whose id is recorded before stopping; entries
                            // after it are left as they are. Example: saved ids [3, 5] and server
                            // ids [3, 5, 7, 9] leave [7, 9] for the view and save [3, 5, 7]. If
                            // every id was already seen, the view gets an empty list.
                            Iterator<PopMessage> listIterator = popMessages.listIterator();
                            while( listIterator.hasNext() ){
                                PopMessage popMessage = listIterator.next();
                                if(  replyedMessageids.contains( popMessage.getId() )  ){
                                    //已回复过
                                    listIterator.remove();
                                }else{
                                    replyedMessageids.add( popMessage.getId() );
                                    break;
                                }
                            }
                            // Saved on every non-null response, even when no new id was recorded.
                            savePopMessageData( replyedMessageids );
                            Message message1 = Message.obtain();
                            message1.what = MainActivity.MSG_WHAT_SHOW_POP_MESSAGE;
                            message1.obj = popMessages;
                            mainActivity.handleMessage( message1 );
                        }

                    }

                    // Overrides without calling super, so failures bypass mErrorHandler and are
                    // only printed.
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                });
    }


    /**
     * 从本地存储读取 PopMessage 的 回复列表
     * @return
     */
    private List<Integer> readPopMessageData(){
        // Loads whatever object was saved at this fixed file under the application's file folder;
        // a null result is returned as null, which the caller replaces with an empty list.
        String filePaht = NewChinaItalyApplication.getApplication().getFileFolder() +  "popMessage.dat";
        Object dataObj= CommonUtils.loadObjectData( filePaht );
        if( dataObj!=null ){
            // The cast only checks that the object is a List; the element type is not verified
            // here.
            return (List<Integer>)dataObj;
        }
        return null;
    }

    /**
     * 将PopMessage的 已回复列表  保存到本地
     * @param replyedMessageids
     */
    private void savePopMessageData(List<Integer> replyedMessageids){
        // Writes to the same path that readPopMessageData reads, so the two paths must stay
        // identical.
        String filePaht = NewChinaItalyApplication.getApplication().getFileFolder() +  "popMessage.dat";
        CommonUtils.saveObjectData( replyedMessageids  , filePaht );
    }


    /**
     * 拉取应用配置文件数据
     */
    public void requestAppConfigInfo(Message message ,String language) {
        // Fetches the configuration for the given language. On success with a layout it sends
        // MSG_WHAT_GET_APPCONFIG_DATA, and a response without a layout sends nothing. On a network
        // failure the error still goes through mErrorHandler; the cached configuration for the
        // same language is then tried, and it yields either the data message or
        // MSG_WHAT_LOAD_FAIL.
        IView mainActivity = message.getTarget();
        mModel.getAppConfigInfo(10, language, 8083, 7)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose( disposable  ))
                .subscribeOn( AndroidSchedulers.mainThread() )
                .observeOn( AndroidSchedulers.mainThread() )
                .doFinally( () -> {
                    // Recycles the incoming message when the request terminates; replies use fresh
                    // messages from Message.obtain, and the target was read beforehand.
                    message.recycle();
                } )
                .subscribe(new ErrorHandleSubscriber<AppConfigInfo>(mErrorHandler) {
                    @Override
                    public void onNext(AppConfigInfo appConfigInfo) {
                        if( appConfigInfo != null && appConfigInfo.getLayout()!= null ){

                            Message message1 = Message.obtain();
                            message1.what = MainActivity.MSG_WHAT_GET_APPCONFIG_DATA;
                            message1.obj = appConfigInfo;
                            mainActivity.handleMessage( message1 );
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // 从缓存中拿数据
                        mModel.getCacheAppConfigInfo( language )
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(disposable -> addDispose( disposable  ))
                                .subscribeOn( AndroidSchedulers.mainThread() )
                                .observeOn( AndroidSchedulers.mainThread() )
                                .subscribe(new ErrorHandleSubscriber<AppConfigInfo>(mErrorHandler) {
                                    @Override
                                    public void onNext(AppConfigInfo appConfigInfo) {

                                        Message message1 = Message.obtain();
                                        if( appConfigInfo  != null && appConfigInfo.getLayout()!= null ){
                                            message1.what = MainActivity.MSG_WHAT_GET_APPCONFIG_DATA;
                                            message1.obj = appConfigInfo;
                                        }else{
                                            message1.what = MainActivity.MSG_WHAT_LOAD_FAIL;
                                        }
                                        mainActivity.handleMessage( message1 );
                                    }
                                });


                    }
                });
    }


    /**
     * 上报用户推送Token
     * @param pushToken
     */
    public void addPushToken(PushToken pushToken ){
        // Reports the push token; the response is ignored and failures go to mErrorHandler.
        mModel.addPushToken( pushToken  ).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDispose( disposable  ))
                .subscribeOn( AndroidSchedulers.mainThread() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse userInfoBaseResponse) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is cleared after the base teardown, so no request should be started once the
        // presenter is destroyed.
        this.mErrorHandler = null;
    }
}
