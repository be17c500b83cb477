package app.injection

/** What hands the app's screens their injector: the component provider. */
interface InjectorAdapter
