// Stand-in for androidx.transition.AutoTransition under its renamed name d1.b_2.
package d1

import androidx.transition.AutoTransition

class b_2 : l_2(AutoTransition())
