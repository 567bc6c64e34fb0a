package com.weldavik.store

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.nytimes.android.external.fs3.FileSystemRecordPersister
import com.nytimes.android.external.fs3.PathResolver
import com.nytimes.android.external.fs3.filesystem.FileSystemFactory
import com.nytimes.android.external.store3.base.Persister
import okio.BufferedSource
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * What the services need to build their Stores: the Gson for the parsers and disk persisters.
 */
class StoreCreator(val gson: Gson, val application: Application) {

    /**
     * A persister keeping each record as a file in the cache dir, stale after expireAfter; null
     * when the file system can't be opened, and the store then keeps memory only.
     */
    fun createPersister(context: Context, pathResolver: PathResolver<String>,
                        expireAfter: Long, unit: TimeUnit): Persister<BufferedSource, String>? =
            try {
                // The system may clear cacheDir when space runs low, so records can vanish before
                // expireAfter.
                FileSystemRecordPersister.create(FileSystemFactory.create(context.cacheDir), pathResolver, expireAfter, unit)
            } catch (e: IOException) {
                // Only IOException is caught. Any other failure propagates to the caller.
                Timber.e(e, "Cannot create the store persister")
                null
            }
}
