/*
 * Lets the host app chain its own install-referrer receiver. The class named by the
 * "instal_delegate_receiver" meta-data entry is loaded, created with its no-argument constructor
 * and given the same context and intent. A null or empty entry means nothing happens. Every
 * failure, from a missing class to an exception thrown inside the delegate's onReceive, is logged
 * as an error and swallowed, so it never reaches the caller.
 */
package com.dallero.advertiser.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dallero.advertiser.sdk.support.Logger;
import com.dallero.advertiser.sdk.support.MetaDataReader;

public class DelegateReceiverInvoker {
    private Context context;
    private Intent intent;
    private Logger logger;

    public DelegateReceiverInvoker(Context context, Intent intent, Logger logger) {
        this.context = context;
        this.intent = intent;
        this.logger = logger;
    }

    public void invoke() {
        String delegateName = MetaDataReader.getStringMetaData(context, "instal_delegate_receiver", logger);
        if (!TextUtils.isEmpty(delegateName)) {
            try {
                Class<?> delegateClass = Class.forName(delegateName);
                // newInstance needs an accessible no-argument constructor; without one, one of the
                // instantiation exceptions below is logged.
                Object delegate = delegateClass.newInstance();

                // A class that loads but is not a BroadcastReceiver is reported and skipped rather
                // than cast.
                if (delegate instanceof BroadcastReceiver) {
                    ((BroadcastReceiver) delegate).onReceive(context, intent);
                    logger.logNotice("Delegate receiver " + delegateName + " successfully invoked");
                } else {
                    logger.logError("Class " + delegateName + " does not implement android.content.BroadcastReceiver");
                }

            } catch (ClassNotFoundException e) {
                logger.logErrorWithThrowable("Class " + delegateName + " not found", e);
            } catch (InstantiationException e) {
                logger.logErrorWithThrowable("Unable to instantiate class " + delegateName, e);
            } catch (IllegalAccessException e) {
                logger.logErrorWithThrowable("Unable to instantiate class " + delegateName, e);
            } catch (Throwable e) {
                logger.logErrorWithThrowable("Error invoking delegate receiver " + delegateName, e);

            }
        }
    }
}
