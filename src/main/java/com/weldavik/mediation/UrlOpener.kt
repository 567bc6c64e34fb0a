package com.weldavik.mediation

/**
 * Provided by AlmeLixApplicationModule.urlOpener(); nothing injects it or calls a member of it.
 */
class UrlOpener
