// Stands in for the client factory of the RuStore in-app update SDK (ru.rustore.sdk:appupdate, not served), whose component app/update3 UpdateComponents copies, under the name app/update3 gives it.
package app.update3

import android.content.Context

class DialogClickListener(context: Context)
