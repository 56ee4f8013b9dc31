/*
 * Runs the chat shop screen: it binds the view model, observes its purchase, ticket-used and
 * message events, builds a loading dialog that cannot be cancelled, and wires four buttons. A
 * PublishSubject feeds a subscription that hands each item to RewardConsumer on the main thread.
 * onDestroy completes the subject and disposes the subscription before the activity is torn down.
 */
package com.syrorel.shakeit.presentation.chatshop;

import android.os.Bundle;

import app.shakeit.core.common.dialog.LoadingDialog;
import app.shakeit.core.databinding.ActivityChatShopBinding;
import app.shakeit.core.ui.BaseActivity;
import app.shakeit.core.ui.chatshop.ErrorConsumer;
import app.shakeit.core.ui.chatshop.MessageObserver;
import app.shakeit.core.ui.chatshop.RewardConsumer;

import b0.b.a.q.h;

import com.syrorel.shakeit.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParameterListKt$emptyParameterDefinition$1;

import unnamed.IndexedClickListener;
import unnamed.IndexedObserver;

public final class ChatShopActivity extends BaseActivity<ActivityChatShopBinding> {

    public final Lazy viewModel = h.R(this, Reflection.getOrCreateKotlinClass(ChatShopViewModel.class), null, null, null, ParameterListKt$emptyParameterDefinition$1.INSTANCE);
    /**
     * Created with the activity and set to null in onDestroy, which is why the code checks it for
     * null before use.
     */
    public PublishSubject<c.k.b.c.a.j.b> subject = PublishSubject.create();
    public int position;
    public LoadingDialog progressDialog;
    public Disposable subscription;

    public final ChatShopViewModel getViewModel() {
        return (ChatShopViewModel) this.viewModel.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_shop;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getBinding().setViewModel(getViewModel());
        // One observer class serves both events, told apart only by its first argument.
        getViewModel().purchaseEvent.observe(this, new IndexedObserver(0, this));
        getViewModel().ticketUsedEvent.observe(this, new IndexedObserver(1, this));
        getViewModel().messageResId.observe(this, new MessageObserver(this));
        LoadingDialog loadingDialog = new LoadingDialog(this, 0, 2);
        loadingDialog.setCancelable(false);
        this.progressDialog = loadingDialog;
        // All four buttons share one listener class, each with its own index from 0 to 3.
        getBinding().buyButton.setOnClickListener(new IndexedClickListener(0, this));
        getBinding().watchAdButton.setOnClickListener(new IndexedClickListener(1, this));
        getBinding().useTicketButton.setOnClickListener(new IndexedClickListener(2, this));
        getBinding().closeButton.setOnClickListener(new IndexedClickListener(3, this));
        Observable<c.k.b.c.a.j.b> observable = this.subject;
        // observeOn moves delivery so RewardConsumer runs on the main thread. Errors go to
        // ErrorConsumer, while completion and subscription use empty handlers. The field stays
        // null only if the subject was already null.
        this.subscription = observable != null ? observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new RewardConsumer(this), ErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer()) : null;
    }

    @Override
    public void onDestroy() {
        this.progressDialog = null;
        PublishSubject<c.k.b.c.a.j.b> publishSubject = this.subject;
        if (publishSubject != null) {
            // Completing the subject ends the stream, so no further items reach its subscribers.
            publishSubject.onComplete();
        }
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
        this.subject = null;
        super.onDestroy();
    }

    // Static accessor used by the listener classes of this screen.
    public static final ChatShopViewModel accessViewModel(ChatShopActivity chatShopActivity) {
        return chatShopActivity.getViewModel();
    }
}
