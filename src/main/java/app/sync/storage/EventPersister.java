/*
 * Stores events as individual files under per-session directories and keeps each session below a
 * configured file count, using ContactItem for directory locations and file helpers. persistEvent
 * serializes an event, writes it under a name built from an increasing counter, then trims the
 * session directory. listSessionFiles and listSessionIds read the stored directories back in
 * sorted order. Static helpers read, write and delete files as UTF-8 text.
 */
package app.sync.storage;

import android.util.Log;

import app.core.FileComparator;

import ca.ComposeDestination;
import ca.ProfileCarousel;

import fa.PagingConfig;

import ga.EventJsonCodec;

import g7.ProfileViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import q.StringBuilderKt;

public final class EventPersister {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final int MAX_OPEN_SESSIONS = 15;
    public static final EventJsonCodec eventSerializer = new EventJsonCodec();
    public final ContactItem fileStore;
    public final ProfileViewModel sessionStore;
    public final ProfileCarousel settingsStore;
    /**
     * Shared by every persistEvent call on this instance; getAndIncrement hands out distinct
     * numbers even across threads.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public static final FileComparator byNameComparator = new FileComparator(10);
    public static final ComposeDestination fileNameFilter = new ComposeDestination(2);

    public EventPersister(ContactItem fileStore, ProfileViewModel sessionStore, ProfileCarousel settingsStore) {
        this.fileStore = fileStore;
        this.sessionStore = sessionStore;
        this.settingsStore = settingsStore;
    }

    /**
     * Reports and open files are merged and sorted together by byNameComparator, then files from
     * otherDir, sorted on their own, are appended after them.
     */
    public final ArrayList listSessionFiles() {
        ArrayList files = new ArrayList();
        List reports = ContactItem.toList(((File) this.fileStore.reportsDir).listFiles());
        files.addAll(reports);
        files.addAll(ContactItem.toList(((File) this.fileStore.openDir).listFiles()));
        FileComparator fileComparator = EventPersister.byNameComparator;
        Collections.sort(files, fileComparator);
        List nativeCrashes = ContactItem.toList(((File) this.fileStore.otherDir).listFiles());
        Collections.sort(nativeCrashes, fileComparator);
        files.addAll(nativeCrashes);
        return files;
    }

    public final NavigableSet listSessionIds() {
        // Session ids are the directory names under sessionsDir, deduplicated by the TreeSet and
        // returned in descending string order, so b comes before a.
        return new TreeSet(ContactItem.toList(((File) this.fileStore.sessionsDir).list())).descendingSet();
    }

    public final void persistEvent(final PagingConfig event, final String sessionId, final boolean isCrash) {
        final int maxTotalEventCount = this.sessionStore.getSettings().limits.maxEventsPerSession;
        String serializedEvent = EventJsonCodec.DEFAULT.serialize(event);
        // The counter is zero-padded to ten digits, so 42 gives 0000000042 and names of equal
        // width sort by number; crash events get an extra underscore.
        String eventName = StringBuilderKt.buildName("event", String.format(Locale.US, "%010d", new Object[]{Integer.valueOf(this.eventCounter.getAndIncrement())}), isCrash ? "_" : "");
        try {
            EventPersister.writeFile(this.fileStore.eventFile(sessionId, eventName), serializedEvent);
        } catch (IOException e) {
            // A failed write is only logged, and the trimming below still runs.
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        ComposeDestination filter = new ComposeDestination(3);
        File sessionDirectory = new File((File) this.fileStore.sessionsDir, sessionId);
        // Creates the session directory if needed before it is listed.
        sessionDirectory.mkdirs();
        List eventFiles = ContactItem.toList(sessionDirectory.listFiles(filter));
        Collections.sort(eventFiles, new FileComparator(11));
        // Delete files from the front of the sorted list until the configured limit is met.
        int eventFileCount = eventFiles.size();
        for (File file : (List<File>) eventFiles) {
            if (eventFileCount <= maxTotalEventCount) {
                break;
            }
            ContactItem.deleteFile(file);
            eventFileCount--;
        }
    }

    public static String readFile(File file) throws IOException {
        // Reads in 8 KB chunks until read returns -1 at end of file, then decodes the collected
        // bytes as UTF-8; the stream is closed on every exit.
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            while (true) {
                int n = fileInputStream.read(buffer);
                if (n > 0) {
                    byteArrayOutputStream.write(buffer, 0, n);
                } else {
                    return new String(byteArrayOutputStream.toByteArray(), UTF8);
                }
            }
        }
    }

    public static void deleteFiles(List files) {
        Iterator iterator = files.iterator();
        // A delete that fails returns false and is ignored, so the remaining files are still
        // tried.
        while (iterator.hasNext()) {
            ((File) iterator.next()).delete();
        }
    }

    public static void writeFile(File file, String value) throws IOException {
        // Truncates any existing file and writes the text as UTF-8; the writer is closed even when
        // write throws.
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
            outputStreamWriter.write(value);
        }
    }
}
