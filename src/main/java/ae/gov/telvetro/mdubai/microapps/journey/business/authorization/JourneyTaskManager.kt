package ae.gov.telvetro.mdubai.microapps.journey.business.authorization

/**
 * Keeps, for the life of the process, the task id that the journey engine gave to each journey
 * (keyed by journey or service id). A null task id starts the journey afresh.
 */
class JourneyTaskManager private constructor() {

    private val taskIds = HashMap<Int, String?>()

    companion object {
        private var instance: JourneyTaskManager? = null

        @Synchronized
        fun getInstance(): JourneyTaskManager {
            if (instance == null) {
                instance = JourneyTaskManager()
            }
            return instance!!
        }
    }

    fun setTaskId(journeyId: Int, taskId: String?) {
        taskIds[journeyId] = taskId
    }

    fun getTaskId(journeyId: Int): String? {
        return taskIds[journeyId]
    }
}
