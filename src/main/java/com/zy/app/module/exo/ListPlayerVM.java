/*
 * Adds mute control to the shared player view model and publishes a speaker icon through LiveData
 * that follows the player's volume.
 */
package com.zy.app.module.exo;

import player.PlayerController;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.lifecycle.DQCommonViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zy.app.R;

public class ListPlayerVM extends PlayerVM {
    public final MutableLiveData<Drawable> volumeIcon = new MutableLiveData<>();
    public final Drawable soundOnIcon;
    public final Drawable soundOffIcon;

    public ListPlayerVM(@NonNull Application application, DQCommonViewModel parentViewModel) {
        super(application, parentViewModel);
        soundOnIcon = getDrawable(R.drawable.ico_player_mute_off);
        soundOffIcon = getDrawable(R.drawable.ico_player_mute_on);
    }

    /**
     * Sets the volume to 0 or 1. The icon is then chosen from the volume the player reports, not
     * from the argument, so the off drawable shows whenever the player is at zero.
     */
    public final void setMuted(boolean muted) {
        PlayerController helper = playerHelper;
        helper.player.setVolume(muted ? 0.0F : 1.0F);
        volumeIcon.setValue(helper.player.getVolume() == 0.0F ? soundOffIcon : soundOnIcon);
    }
}
