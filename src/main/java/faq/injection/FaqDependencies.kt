package faq.injection

/**
 * What the FAQ feature needs from the app; it needs nothing yet.
 */
interface FaqDependencies
