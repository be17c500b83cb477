/*
 * Each invoke returns the held MusicSetDetailPresenter's requireView result, so the view is looked
 * up when called.
 */
package app.dravator;

import kotlin.jvm.functions.Function0;

public final class PresenterSupplier implements Function0 {
    public final MusicSetDetailPresenter presenter;

    public PresenterSupplier(MusicSetDetailPresenter musicSetDetailPresenter) {
        this.presenter = musicSetDetailPresenter;
    }

    @Override
    public final Object invoke() {
        return this.presenter.requireView();
    }
}
