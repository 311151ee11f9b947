package com.renvodex.predictions.engine.base;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renvodex.predictions.engine.servicefactory.NewRequestListener;
import com.renvodex.predictions.engine.servicefactory.RequestFail;
import com.renvodex.predictions.engine.servicefactory.RequestSuccess;

/**
 * Listener of every service call its subclass makes; screens tell the results apart by serviceId.
 */
public class BaseViewModel extends ViewModel implements NewRequestListener {

    /**
     * Private and mutable; screens get the read-only LiveData, so only the listener callbacks set
     * values.
     */
    private final MutableLiveData<RequestSuccess> dataToBeShownObserver = new MutableLiveData<>();
    private final MutableLiveData<RequestFail> handleExceptionObserver = new MutableLiveData<>();

    // Results arrive on OkHttp's threads. Each one is posted to the main thread on its own, as
    // postValue would keep only the last of several results arriving together.
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LiveData<RequestSuccess> getDataToBeShownObserver() {
        return dataToBeShownObserver;
    }

    public LiveData<RequestFail> getHandleExceptionObserver() {
        return handleExceptionObserver;
    }

    @Override
    public void sendDataTobeShown(Object data, int serviceId) {
        RequestSuccess requestSuccess = new RequestSuccess(data, serviceId);
        // setValue on the main thread reaches active observers once per result, in posting order;
        // an inactive observer later sees only the latest.
        mainHandler.post(() -> dataToBeShownObserver.setValue(requestSuccess));
    }

    @Override
    public void handleException(int statusCode, int serviceId) {
        RequestFail requestFail = new RequestFail(statusCode, serviceId);
        // A statusCode of 0 means no answer came back, as NewServiceFactory reports it.
        mainHandler.post(() -> handleExceptionObserver.setValue(requestFail));
    }
}
