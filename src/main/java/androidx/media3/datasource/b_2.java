/*
 * Packs one of five deferred jobs into a Callable so it can be handed to an executor. The int
 * chosen at construction picks the job, and the stored object is cast to the type that job needs.
 * Any throwable raised by a job, checked or not, leaves call unchanged through sneakyThrow rather
 * than being wrapped.
 */
package androidx.media3.datasource;

import androidx.work.impl.utils.IdGenerator;

import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;
import org.openjdk.tools.javac.api.JavacTaskImpl;
import org.openjdk.tools.javac.main.JavaCompiler;
import org.openjdk.tools.javac.main.Main;

public final class b_2 implements Callable {
    // Selects which call is run
    public final int a;
    /**
     * Target of the job; its runtime type must match the case chosen by a, or call fails with a
     * ClassCastException.
     */
    public final Object b;

    public b_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object call() {
        try {
            switch (this.a) {
                case 0:
                    return DataSourceBitmapLoader.b((byte[]) this.b);
                case 1:
                    return IdGenerator.b((IdGenerator) this.b);
                case 2:
                    return ((RemoteConfigComponent) this.b).get("firebase");
                case 3: {
                    ConfigStorageClient client = (ConfigStorageClient) this.b;
                    // Locking the client keeps this read from running alongside other code that
                    // synchronizes on the same client.
                    synchronized (client) {
                        FileInputStream stream = null;
                        try {
                            stream = client.context.openFileInput(client.fileName);
                            int available = stream.available();
                            byte[] bytes = new byte[available];
                            stream.read(bytes, 0, available);
                            String json = new String(bytes, "UTF-8");
                            return ConfigContainer.copyOf(new JSONObject(json));
                        } catch (JSONException | FileNotFoundException e) {
                            return null;
                        } finally {
                            // stream stays null when openFileInput throws, so the close is skipped
                            // in that case.
                            if (stream != null) {
                                stream.close();
                            }
                        }
                    }
                }
                default: {
                    JavacTaskImpl javacTaskImpl = (JavacTaskImpl) this.b;
                    javacTaskImpl.j(false);
                    // A positive count from the compiler's g() makes this job report
                    // Main.Result.ERROR.
                    if (javacTaskImpl.b.g() > 0) {
                        return Main.Result.ERROR;
                    }
                    JavaCompiler compiler = javacTaskImpl.b;
                    throw null;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
