package store

import android.graphics.Bitmap
import app.ui.style.LoadError
import model.ImageRequest

/**
 * Loads the images of ad backgrounds and hands each result to its callback.
 */
interface Repository {
    fun load(request: ImageRequest, callback: ResultCallback<Bitmap>)

    interface ResultCallback<T> {
        fun onSuccess(successType: T)

        fun onError(error: LoadError)
    }
}
