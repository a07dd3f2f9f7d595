package ae.gov.belvatro.journeyflow.component.titlevalue.labelvalue

import ae.gov.belvatro.journeyflow.component.button.BaseInteractor

/**
 * What the dashboard's two-row presenter asks of its tile: the title, the detail under it and the
 * icon, as any component shows them.
 */
interface DashboardTwoRowLabelInteractor : BaseInteractor
