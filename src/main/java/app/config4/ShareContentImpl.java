package app.config4;

import androidx.annotation.NonNull;

/**
 * Данные для отправки: владелец, настройки и назначение
 */

public class ShareContentImpl implements ShareContent {

    private String name; // назначение
    private ShareOwner owner; // владелец отправки
    private ShareSettings settings; // настройки данных для отправки

    /**
     * All three arguments are required. Only the name is exposed through ShareContent.
     */
    public ShareContentImpl(@NonNull ShareOwner owner, @NonNull ShareSettings settings, @NonNull String name){

        this.owner = owner;
        this.settings = settings;
        this.name = name;

    }

    @Override
    @NonNull
    public String getName() {
        return this.name;
    }
}
