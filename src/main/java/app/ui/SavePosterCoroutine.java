/*
 * Suspend block that turns a CardData and its CardSettings into a PNG, in one of two ways chosen
 * by mode. Mode 0 hands PosterRenderer.saveToGallery a RenderLambda built from the context,
 * poster, settings and 9, and returns whatever that call returns. Mode 1 renders a preview bitmap,
 * writes it under the cache's affiches folder and returns a content uri for it from FileProvider.
 * create copies every field and the mode, and invoke runs a fresh copy, so one instance can be
 * started more than once.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

import app.poster.CardData;
import app.poster.CardSettings;
import app.poster.PosterRenderer;
import app.render.RenderLambda;

public final class SavePosterCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	// 0 saves the poster to the gallery, 1 writes it to the cache and returns a shareable uri
	public final int mode;
	public final Context context;
	public final String fileName;
	public final CardData poster;
	public final CardSettings bitmapSource;

	public SavePosterCoroutine(Context context, String fileName, CardData poster, CardSettings cardSettings, kotlin.coroutines.Continuation continuation0, int mode) {
		super(2, continuation0);
		this.mode = mode;
		this.context = context;
		this.fileName = fileName;
		this.poster = poster;
		this.bitmapSource = cardSettings;
	}

	@Override public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
		switch (this.mode) {
		case 0:
			return new SavePosterCoroutine(this.context, this.fileName, this.poster, this.bitmapSource, completion, 0);
		default:
			return new SavePosterCoroutine(this.context, this.fileName, this.poster, this.bitmapSource, completion, 1);
		}
	}

	@Override public final Object invoke(Object value, Object continuation) {
		kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)value;
		kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation)continuation;
		switch (this.mode) {
		case 0:
			return ((SavePosterCoroutine)this.create(scope, completion)).invokeSuspend(ie.a0_2.a);
		default:
			return ((SavePosterCoroutine)this.create(scope, completion)).invokeSuspend(ie.a0_2.a);
		}
	}

	@Override public final Object invokeSuspend(Object obj) {
		try {
			kotlin.coroutines.intrinsics.CoroutineSingletons object0 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
			switch (this.mode) {
			case 0: {
				je.z_2.N(obj);
				Object posterRenderer0 = PosterRenderer.INSTANCE;
				Context context0 = this.context;
				String fileName = q.n_2.q(this.fileName, ".png");
				RenderLambda fn = new RenderLambda(context0, this.poster, this.bitmapSource, 9);
				return PosterRenderer.saveToGallery(context0, fileName, fn);
			}
			default:
				je.z_2.N(obj);
				File file0 = new File(this.context.getCacheDir(), "affiches");
				// mkdirs returns false when the folder already exists, and that result is ignored.
				// If the folder cannot be made, opening the stream below throws
				// FileNotFoundException.
				file0.mkdirs();
				File file1 = new File(file0, q.n_2.q(this.fileName, ".png"));
				FileOutputStream fileOutputStream0 = new FileOutputStream(file1);
				FileOutputStream fileOutputStream1 = fileOutputStream0;
				try {
					Object posterRenderer1 = PosterRenderer.INSTANCE;
					Context context1 = this.context;
					Bitmap bitmap0 = PosterRenderer.renderPreviewBitmap(context1, this.poster, this.bitmapSource.theme);
					try {
						// PNG is lossless, so the quality value 100 has no effect. recycle in
						// finally frees the bitmap even when compress throws.
						bitmap0.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream1);
					}
					finally {
						bitmap0.recycle();
					}
				}
				catch(Throwable throwable0) {
					// On failure the stream and throwable go to fa.t1_2.k and the original error
					// is rethrown, so a uri is only produced after a complete write.
					try {
						throw throwable0;
					}
					finally {
						fa.t1_2.k(fileOutputStream1, throwable0);
					}
				}
				fileOutputStream0.close();
				Context context2 = this.context;
				// The authority is the package name plus .files. getUriForFile throws
				// IllegalArgumentException unless a FileProvider with that authority covers the
				// affiches path in the cache.
				return FileProvider.getUriForFile(context2, context2.getPackageName() + ".files", file1);
			}
		}
		catch(Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
