/*
 * Consumer adapter that casts each accepted value to PersonInfo and forwards it, with the stored
 * callback, to PersonInfoInteractorImpl.acceptItem.
 */
package app.authorization.personinfo;

import kotlin.jvm.functions.Function1;

import model.PersonInfo;

public final class ResultConsumer implements sr.e_2 {
    public final Function1 function;

    @Override
    public final void accept(Object obj) {
        PersonInfoInteractorImpl.acceptItem(this.function, (PersonInfo) obj);
    }

    public ResultConsumer(Function1 function1) {
        this.function = function1;
    }
}
