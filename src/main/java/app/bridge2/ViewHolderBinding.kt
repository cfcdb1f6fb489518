package app.bridge2

/**
 * The filter type of a Pipeline; no pipeline sets one (Pipeline.filter is always null).
 */
interface ViewHolderBinding
