package updatesettings

/** Whether in-app updates are switched on. */
fun interface InAppUpdateEnabledUseCase {
    operator fun invoke(): Boolean
}
