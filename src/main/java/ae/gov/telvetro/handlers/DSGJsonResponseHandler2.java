package ae.gov.telvetro.handlers;

/**
 * A DSGJsonResponseHandler that is also told how far the transfer has gone.
 */
public interface DSGJsonResponseHandler2 extends DSGJsonResponseHandler
{
    void handleProgressResponse(ProgressState progressState);

    /**
     * Bytes done and bytes in all. Instances are pooled: take one with obtain and give it back
     * with recycle once read.
     */
    final class ProgressState
    {
        private static final int MAX_POOL_SIZE = 10;
        private static final ProgressState[] pool = new ProgressState[MAX_POOL_SIZE];
        private static int poolSize = 0;

        private long bytesWritten;
        private long totalSize;

        private ProgressState()
        {
        }

        public static ProgressState obtain(long bytesWritten, long totalSize)
        {
            ProgressState state;
            synchronized (pool)
            {
                state = poolSize > 0 ? pool[--poolSize] : new ProgressState();
            }
            state.bytesWritten = bytesWritten;
            state.totalSize = totalSize;
            return state;
        }

        public void recycle()
        {
            synchronized (pool)
            {
                for (int i = 0; i < poolSize; i++)
                {
                    if (pool[i] == this) return;
                }
                if (poolSize < MAX_POOL_SIZE)
                {
                    pool[poolSize++] = this;
                }
            }
        }

        public long getBytesWritten()
        {
            return bytesWritten;
        }

        public long getTotalSize()
        {
            return totalSize;
        }
    }
}
