/*
 * Holds an int, a String and a target. When invoked without arguments, it forwards them to
 * OkHttpWebsocketClient.closeClient or EnumDescriptor.createDescriptors, depending on which
 * constructor built it.
 */
package io.realm.kotlin.mongodb.internal;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumDescriptor;

// Each constructor fixes kind: 0 for the websocket client, 1 for the enum descriptor.
public final class StringInvoker implements Function0 {
    public final int kind;
    public final String text;
    public final Object target;
    public final int number;

    /**
     * The descriptor is stored in the shared target field and cast back only on the kind 1 path.
     */
    public StringInvoker(int number, String text, EnumDescriptor enumDescriptor) {
        this.kind = 1;
        this.number = number;
        this.text = text;
        this.target = enumDescriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // closeClient takes the number first, then the client, then the text, which
                // differs from the order of that constructor's parameters.
                return OkHttpWebsocketClient.closeClient(this.number, (OkHttpWebsocketClient) this.target, this.text);
            default:
                return EnumDescriptor.createDescriptors(this.number, this.text, (EnumDescriptor) this.target);
        }
    }

    /**
     * Stores the client in target, so only the kind 0 branch may cast it back to
     * OkHttpWebsocketClient.
     */
    public StringInvoker(int number, OkHttpWebsocketClient okHttpWebsocketClient, String text) {
        this.kind = 0;
        this.number = number;
        this.target = okHttpWebsocketClient;
        this.text = text;
    }
}
