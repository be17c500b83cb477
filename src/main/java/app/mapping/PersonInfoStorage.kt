/*
 * Persists a single PersonInfoStorageData through SingleValueStorage. It supplies a fixed
 * preferences name and key, the application's encrypter, and a Gson that uses
 * PersonInfoDeserializer for PersonInfo and writes null fields explicitly. The private constructor
 * forces access through getOrCreate, which keeps one shared instance per process.
 */
package app.mapping

import android.content.Context
import app.extensions.getApp
import com.app.authorization.personinfo.data.PersonInfoDeserializer
import com.google.gson.GsonBuilder
import model.PersonInfo
import storage.SingleValueStorage
import storage.StringEncripter

class PersonInfoStorage private constructor(
    context: Context,
    stringEncripter: StringEncripter
) : SingleValueStorage<PersonInfoStorageData>(
    context,
    stringEncripter,
    "free.solnoto.net.person_info_preferences",
    "person_info_key",
    PersonInfoStorageData::class.java,
    GsonBuilder()
        .registerTypeAdapter(
            PersonInfo::class.java,
            PersonInfoDeserializer()
        )
        .serializeNulls()
        .create()
) {


    companion object {
        /**
         * Volatile makes the instance written under the lock visible to threads that read it
         * without locking.
         */
        @Volatile
        private  var instance: PersonInfoStorage? = null

        /**
         * Double-checked locking creates the instance once. Only the first caller's context is
         * used, and later contexts are ignored.
         */
        fun getOrCreate(context: Context) : PersonInfoStorage{
            if (instance == null){
                synchronized(PersonInfoStorage::class.java) {
                    if (instance == null) {
                        val chacheKey = context.getApp().singleValueStorageEncripter
                        instance = PersonInfoStorage(context, chacheKey)
                    }
                }
            }
            return instance!!
        }
    }


}
