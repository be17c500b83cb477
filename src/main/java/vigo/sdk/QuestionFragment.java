/*
 * Base fragment for one survey question, which must turn its input into a non-null AnswerParams.
 */
package vigo.sdk;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public abstract class  QuestionFragment extends Fragment {



    @NonNull
    abstract AnswerParams buildAnswer();
}
