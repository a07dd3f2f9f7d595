package ae.belvatro.libraryuaepass.business.configuration

/**
 * The requests of the UAE PASS configuration client; the configuration is built locally, so it
 * declares none.
 */
interface UAEPassConfigurationInterface
