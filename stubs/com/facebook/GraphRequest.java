// Stand-in for Facebook SDK (com.facebook.android:facebook-core 16.0.0), not run here: the served SDK needs its
// start-up provider and signs in and shares through the Facebook app and facebook.com, which can't be had here.
// A Graph request, answered on the main thread from the signed-in user (the current token and profile) without
// reaching a host: "me" (or the user's id) with the asked "fields" among id, name and picture (other fields the
// user did not share), and "<id>/picture" with redirect=false. Anything else, or no signed-in user, is an error.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final HttpMethod httpMethod;
    private final Callback callback;
    private Bundle parameters;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.httpMethod = httpMethod == null ? HttpMethod.GET : httpMethod;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET,
                callback == null ? null : response -> callback.onCompleted(response.getJSONObject(), response));
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters == null ? new Bundle() : parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            GraphResponse response = answer();
            if (callback != null) {
                callback.onCompleted(response);
            }
        });
    }

    private GraphResponse answer() {
        Profile user = Profile.getCurrentProfile();
        if (accessToken == null || user == null || !accessToken.getUserId().equals(user.getId())) {
            return new GraphResponse(null, new FacebookRequestError("An active access token must be used to query information about the current user."));
        }
        String path = graphPath.startsWith("/") ? graphPath.substring(1) : graphPath;
        try {
            if (path.equals("me") || path.equals(user.getId())) {
                JSONObject me = new JSONObject();
                for (String field : parameters.getString("fields", "id,name").split(",")) {
                    switch (field.trim()) {
                        case "id": me.put("id", user.getId()); break;
                        case "name": me.put("name", user.getName()); break;
                        case "picture": me.put("picture", picture(user)); break;
                        default: break;
                    }
                }
                return new GraphResponse(me, null);
            }
            if ((path.equals("me/picture") || path.equals(user.getId() + "/picture")) && !parameters.getBoolean("redirect", true)) {
                return new GraphResponse(picture(user), null);
            }
        } catch (JSONException e) {
            return new GraphResponse(null, new FacebookRequestError(e.getMessage()));
        }
        return new GraphResponse(null, new FacebookRequestError("Unknown path components: /" + path));
    }

    private static JSONObject picture(Profile user) throws JSONException {
        return new JSONObject().put("data", new JSONObject()
                .put("url", user.getProfilePictureUri(200, 200).toString()).put("is_silhouette", true));
    }
}
