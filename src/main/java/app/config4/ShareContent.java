package app.config4;

import androidx.annotation.NonNull;

/**
 * Создание для упралвения теми данными, которые будем передавать для шаринга
 */

public interface ShareContent {

    /**
     * Вернет назначение этого контента
     */
    @NonNull
    String getName();
}
