/*
 * Backs a phrase list for one translation scene: it requests the scene's entries by sceneWord,
 * turns the loaded RespTransScene into Epoxy models, and plays audio for one entry through a
 * single MediaPlayer. The list is always rebuilt from scene and selectedChild, so when playback
 * ends or fails the player callbacks clear selectedChild and call rebuildList to drop the playing
 * mark. Text direction for every row follows fromChinese, which is taken from the locale flag when
 * the view model is created. rebuildList needs scene to be set first, since it reads scene.type
 * and scene.child without a null check.
 */
package com.zy.app.module.translate.vm;

import android.app.Application;
import android.media.AudioManager;
import android.media.MediaPlayer;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import app.main.AppGlobals;
import app.translate.handlers.TransSceneClickListener;
import app.translate.handlers.TransSceneResponseCallBack;

import com.airbnb.epoxy.EpoxyModel;
import com.dq.base.utils.ListUtils;
import com.zy.app.R;
import com.zy.app.TransSceneBindingModel_;
import com.zy.app.TransSceneChildBindingModel_;
import com.zy.app.base.vm.BaseRefreshEpoxyVM;
import com.zy.app.model.request.ReqCode;
import com.zy.app.model.response.RespTransScene;

import java.util.ArrayList;
import java.util.List;

public class TransSceneVM extends BaseRefreshEpoxyVM implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    public final MutableLiveData wordsLive = new MutableLiveData();
    public final MutableLiveData playingLive = new MutableLiveData();
    public final MutableLiveData speakingLive = new MutableLiveData();
    /**
     * Read once at construction and passed to getSrcText, getDesText and getWord, which use it to
     * choose which side of each entry is shown as source and which as result.
     */
    public boolean fromChinese = AppGlobals.isNonItalianLocale;
    public String sceneWord;

    public RespTransScene scene;
    /**
     * The entry shown as playing; buildChildModels compares it by reference, so only that exact
     * object gets isPlaying set to true.
     */
    public RespTransScene.Child selectedChild;

    public MediaPlayer player;

    public TransSceneVM(@NonNull Application application, DQCommonViewModel parentViewModel) {
        super(application, parentViewModel);

        playingLive.setValue(true);

        // One player is reused for the whole view model; this class handles its error, completion
        // and prepared events.
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        player.setOnPreparedListener(this);
    }

    @Override
    public final void init() {

    }

    @Override
    public final void loadData() {
        requestHotWords();
    }

    /**
     * 加载子项
     */
    public ArrayList<EpoxyModel<?>> buildChildModels(List<RespTransScene.Child> child, int bgColor) {
        ArrayList<EpoxyModel<?>> models = new ArrayList<>();
        // A null or empty child list gives an empty model list.
        if (ListUtils.isNotEmpty(child)) {
            for (int j = 0; j < child.size(); j++) {
                RespTransScene.Child itemChild = child.get(j);
                TransSceneChildBindingModel_ epoxyModel = new TransSceneChildBindingModel_();
                epoxyModel.id(itemChild.hashCode());
                epoxyModel.transText = itemChild.getSrcText(fromChinese);
                epoxyModel.bgColor = bgColor;
                epoxyModel.transResult = itemChild.getDesText(fromChinese);
                epoxyModel.isPlaying = itemChild == selectedChild;
                epoxyModel.clickPlay = new TransSceneClickListener(this, itemChild, 1);

                models.add(epoxyModel);
            }
        }
        return models;
    }

    /**
     * 查询当前页面相关热词
     */
    public void requestHotWords() {
        refreshLiveData.setValue(true);
        // The scene word is wrapped in a ReqCode, and the response goes to
        // TransSceneResponseCallBack together with this view model.
        executeRequest(getApi().translateHotWordSon(new ReqCode(sceneWord)), new TransSceneResponseCallBack(this));
    }

    public void rebuildList() {

        final List<EpoxyModel<?>> allModels = new ArrayList<>();
        //场景1
        if ("1".equals(scene.type)) {
            // Type "1" gives a two-level list: each entry becomes a header row, and only headers
            // whose isOpen is true are followed by their own children, drawn on the 0xfff5f6f7
            // background; because the string is compared this way round, a null type goes to the
            // flat case.
            for (int i = 0; i < scene.child.size(); i++) {
                RespTransScene.Child item = scene.child.get(i);
                TransSceneBindingModel_ itemModel = new TransSceneBindingModel_();
                itemModel.id(item.hashCode());
                itemModel.title = item.getWord(fromChinese);
                itemModel.open = item.isOpen;
                itemModel.clickItem = new TransSceneClickListener(this, item, 0);
                allModels.add(itemModel);
                if (item.isOpen) {
                    allModels.addAll(buildChildModels(item.child, 0xfff5f6f7));
                }
            }
        }

        //其他场景
        else {
            // Any other type lists scene.child directly as playable rows with bgColor 0.
            allModels.addAll(buildChildModels(scene.child, 0));
        }

        update(allModels);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Stop and release free the player, and the field is then nulled so the released instance
        // is not used again.
        player.stop();
        player.release();
        player = null;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        selectedChild = null;
        rebuildList();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        showToast(R.string.common_playing_failed);
        selectedChild = null;
        rebuildList();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion as well.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts only here, once the player reports that it is prepared.
        mp.start();
    }

}
