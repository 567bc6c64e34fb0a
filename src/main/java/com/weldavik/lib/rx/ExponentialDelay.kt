package com.weldavik.lib.rx

import com.weldavik.mediation.RetryWithExponentialDelay

/**
 * ExponentialDelay(maxRetries, retryDelay): the same retry function under the name the app uses.
 */
typealias ExponentialDelay = RetryWithExponentialDelay
