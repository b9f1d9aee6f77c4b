/*
 * Checks that MainThreadExecutor.INSTANCE queues tasks on the main looper rather than running them
 * on the calling thread, whether it is called from a worker or from the test's own thread.
 */
package threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainThreadExecutorTest {

    @Test
    public void aTaskRunsLaterOnTheMainLooper() throws Exception {
        List<Thread> ranOn = new ArrayList<>();
        Thread worker = new Thread(() -> MainThreadExecutor.INSTANCE.execute(() -> ranOn.add(Thread.currentThread())));
        worker.start();
        worker.join();
        MainThreadExecutor.INSTANCE.execute(() -> ranOn.add(Thread.currentThread()));
        // Robolectric's test thread is the main thread, so the empty list shows that even the
        // main-thread call was posted, not run inline.
        assertTrue(ranOn.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ranOn.size());
        assertEquals(Looper.getMainLooper().getThread(), ranOn.get(0));
        assertEquals(Looper.getMainLooper().getThread(), ranOn.get(1));
    }
}
