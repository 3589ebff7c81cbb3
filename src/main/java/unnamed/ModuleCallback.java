/*
 * Dispatches a two-argument callback to one of eleven behaviours selected by caseIndex, casting
 * target to the object that branch needs. Most branches get their call arguments as an Object[] in
 * the first parameter and a PromiseCallback in the second. The Compose branches instead get a
 * composer and a changed-flags number, and the focus branch gets a focus request and a boolean.
 * Branches that finish normally return Unit, early exits return null, and any throwable, checked
 * or not, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.SoundEffectConstants;

import androidx.compose.ui.platform.AndroidComposeView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;

import expo.modules.adapters.react.NativeModulesProxy;
import expo.modules.clipboard.GetStringOptions;
import expo.modules.clipboard.StringFormat;
import expo.modules.font.RenderToImageOptions;
import expo.modules.kotlin.exception.UnexpectedException;
import expo.modules.kotlin.jni.JavaCallback;
import expo.modules.kotlin.jni.PromiseImpl;
import expo.modules.kotlin.types.Either;
import expo.modules.video.player.VideoPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;

// Runs one of several module callbacks, chosen by caseIndex, against target.
public final class ModuleCallback implements Function2 {
    /**
     * Values 0 to 9 select the matching case; any other value, negative included, falls to the
     * video player branch.
     */
    public final int caseIndex;
    /**
     * Cast anew in each branch, so a target of the wrong type for caseIndex fails with
     * ClassCastException only when invoke runs.
     */
    public final Object target;

    public ModuleCallback(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        try {
            switch (this.caseIndex) {
                // Renders source as one line of text into a PNG in the cache directory, then
                // resolves with its file URI and its size divided by display density.
                case 0: {
                    Object[] vals = (Object[]) object;
                    PromiseCallback promiseCallback = (PromiseCallback) object2;
                    String source = (String) vals[0];
                    RenderToImageOptions options = (RenderToImageOptions) vals[1];
                    FontLoader fontLoader = FontLoader.INSTANCE;
                    String fontFamily = options.getFontFamily();
                    FontModuleContext fontModuleContext = (FontModule) this.target;
                    // The React context is read three times and each read is checked, because
                    // get() may yield null at any of them; on null, Failures.contextLost() runs
                    // and the branch returns null without resolving the promise.
                    Context assetContext = fontModuleContext.getAppContext().cachedReactApplicationContext.get();
                    if (assetContext == null) {
                        Failures.contextLost();
                        return null;
                    }
                    AssetManager assets = assetContext.getAssets();
                    Typeface typeface = fontLoader.loadTypeface(fontFamily, new FontSpec(0, -1), assets);
                    Context densityContext = fontModuleContext.getAppContext().cachedReactApplicationContext.get();
                    if (densityContext == null) {
                        Failures.contextLost();
                        return null;
                    }
                    float densityScale = densityContext.getResources().getDisplayMetrics().density;
                    // Size and line height are multiplied by display density to get pixels; for
                    // example size 16 at density 2 gives a 32 px text size.
                    float fontSizePx = options.getSize() * densityScale;
                    Number lineHeight = options.getLineHeight();
                    Float lineHeightPx = lineHeight != null ? Float.valueOf(lineHeight.floatValue() * densityScale) : null;
                    Paint paint = new Paint();
                    paint.setTypeface(typeface);
                    paint.setColor(options.getColor());
                    paint.setTextSize(fontSizePx);
                    paint.setAntiAlias(true);
                    Paint.FontMetrics metrics = paint.getFontMetrics();
                    float textWidth = paint.measureText(source);
                    // Without a line height the bitmap is as tall as descent minus ascent, rounded
                    // up; with one, the line height in pixels is truncated to an int.
                    int heightPx = lineHeightPx == null ? (int) (float) Math.ceil(metrics.descent - metrics.ascent) : (int) lineHeightPx.floatValue();
                    // Width is the measured text advance rounded up, so a fractional width still
                    // fits in whole pixels.
                    Bitmap result = Bitmap.createBitmap((int) (float) Math.ceil(textWidth), heightPx, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(result);
                    // Without a line height the baseline sits at -ascent, so the glyph box starts
                    // at the top; with one, the glyph box is centred vertically. For example,
                    // ascent -30, descent 8 and line height 48 give (48 - 38) / 2 + 30 = 35.
                    float baseline = lineHeightPx == null ? -metrics.ascent : ((lineHeightPx.floatValue() - (metrics.descent - metrics.ascent)) / 2.0f) - metrics.ascent;
                    canvas.drawText(source, 0.0f, baseline, paint);
                    Context cacheContext = fontModuleContext.getAppContext().cachedReactApplicationContext.get();
                    if (cacheContext == null) {
                        Failures.contextLost();
                        return null;
                    }
                    File cacheDir = cacheContext.getCacheDir();
                    // A random UUID name keeps each render from overwriting an earlier file.
                    File imageFile = new File(cacheDir, UUID.randomUUID() + ".png");
                    try {
                        FileOutputStream stream = new FileOutputStream(imageFile);
                        // If compress throws, closeFinally closes the stream while keeping the
                        // original error, which is then rethrown; on success the stream is closed
                        // before the promise resolves.
                        try {
                            result.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        } catch (Throwable compressError) {
                            kotlin.io.CloseableKt.closeFinally(stream, compressError);
                            throw compressError;
                        }
                        stream.close();
                        // Reported width and height are divided back by density, so a 64 x 48 px
                        // bitmap at density 2 is reported as 32 x 24 with scale 2.
                        promiseCallback.resolve(kotlin.collections.MapsKt.mapOf(new Pair<>("uri", Uri.fromFile(imageFile).toString()), new Pair<>("width", Float.valueOf(result.getWidth() / densityScale)), new Pair<>("height", Float.valueOf(result.getHeight() / densityScale)), new Pair<>("scale", Float.valueOf(densityScale))));
                    } catch (IOException exception) {
                        // Only an IOException, including one from opening or closing the stream,
                        // rejects the promise; other errors propagate out of invoke.
                        promiseCallback.reject(new ImageSaveException("Could not save image to '" + imageFile.getAbsolutePath() + "'", exception));
                    }
                    break;
                }
                // Plays the sound effect for a focus move; a direction with no Android focus
                // direction plays nothing.
                case 1: {
                    FocusRequest focusRequest = (FocusRequest) object;
                    boolean canTakeFocus = ((Boolean) object2).booleanValue();
                    Integer viewDirection = FocusDirections.toAndroidFocusDirection(focusRequest.direction);
                    if (viewDirection != null) {
                        int direction = viewDirection.intValue();
                        AndroidComposeView owner = (AndroidComposeView) this.target;
                        // From API 31 the sound constant also depends on whether focus can be
                        // taken; older releases map the direction alone.
                        int keySoundFor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? SoundEffectApi31.INSTANCE.toConstant(direction, canTakeFocus) : SoundEffectConstants.getContantForFocusDirection(direction);
                        owner.playSoundEffect(keySoundFor);
                    }
                    break;
                }
                // Reads the primary clipboard item as plain text or HTML, per the requested
                // format, and resolves with that text, or with ClipboardDefaults.EMPTY_TEXT when
                // there is none.
                case 2: {
                    Object[] vals = (Object[]) object;
                    PromiseCallback promiseCallback = (PromiseCallback) object2;
                    GetStringOptions options = (GetStringOptions) vals[0];
                    ClipboardModule clipboardModule = (ClipboardModule) this.target;
                    ClipData clipboardData = clipboardModule.getClipData();
                    ClipData.Item primaryItem = ClipboardModule.getPrimaryItem(clipboardModule, clipboardData);
                    StringFormat stringFormat = options.getPreferredFormat();
                    String text = null;
                    switch (stringFormat) {
                        case PLAIN:
                            if (primaryItem != null) {
                                ReactApplicationContext context = clipboardModule.getReactContext();
                                // An item with HTML but no plain text is parsed by Html.fromHtml
                                // in legacy mode and copied char by char into a String, which
                                // keeps the text and drops the styling spans.
                                if (primaryItem.getText() == null && primaryItem.getHtmlText() != null) {
                                    String htmlText = primaryItem.getHtmlText();
                                    CharSequence sequence = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
                                    char[] chars = new char[sequence.length()];
                                    TextUtils.getChars(sequence, 0, sequence.length(), chars, 0);
                                    text = new String(chars);
                                    break;
                                }
                                // Otherwise the platform coerces the item to text, which can turn
                                // a URI or intent item into a string.
                                text = primaryItem.coerceToText(context).toString();
                            }
                            break;
                        case HTML:
                            if (primaryItem != null) {
                                text = primaryItem.coerceToHtmlText(clipboardModule.getReactContext());
                            }
                            break;
                        default:
                            // A format other than PLAIN or HTML ends the branch through
                            // Failures.unexpectedBranch() and returns null.
                            Failures.unexpectedBranch();
                            return null;
                    }
                    promiseCallback.resolve(text != null ? text : ClipboardDefaults.EMPTY_TEXT);
                    break;
                }
                // Clears the React delegate of the current activity when that activity is a
                // ReactHostActivity and has a delegate; otherwise nothing happens.
                case 3: {
                    Object[] objects = (Object[]) object;
                    PromiseCallback promiseCallback = (PromiseCallback) object2;
                    String reason = (String) objects[0];
                    Activity activity = ((ActivityAwareModule) this.target).getAppContext().getCurrentActivity();
                    if (activity instanceof ReactHostActivity) {
                        HostReactDelegate reactDelegate = ((ReactHostActivity) activity).delegate.getReactDelegate();
                        if (reactDelegate != null) {
                            reactDelegate.clear();
                        }
                    }
                    break;
                }
                // Compose body for an emittable component. When the low two changed bits equal 2
                // and the composer is skipping, the whole group is skipped; for example changed 6
                // gives 6 & 3 = 2.
                case 4: {
                    ComposerBase composerBase = (ComposerBase) object;
                    int changedBits = ((Number) object2).intValue() & 3;
                    if (changedBits == 2) {
                        GroupComposer composer = (GroupComposer) composerBase;
                        if (composer.skipping()) {
                            composer.skipCurrentGroup();
                            break;
                        }
                    }
                    // Reached when the group is not skipped, which includes whenever the low bits
                    // are not 2; it renders the component with changed flags 0.
                    ComposeHelper.render((EmittableComponent) this.target, composerBase, 0);
                    break;
                }
                // Same skip-or-render logic as the previous branch, but it renders an emittable
                // scope.
                case 5: {
                    ComposerBase composerBase = (ComposerBase) object;
                    int changedBits = ((Number) object2).intValue() & 3;
                    if (changedBits == 2) {
                        GroupComposer composer = (GroupComposer) composerBase;
                        if (composer.skipping()) {
                            composer.skipCurrentGroup();
                            break;
                        }
                    }
                    ComposeHelper.render((EmittableScope) this.target, composerBase, 0);
                    break;
                }
                // Forwards a call to a legacy native module through NativeModulesProxy, adapting
                // the promise into the callback that callMethod takes.
                case 6: {
                    Object[] objects = (Object[]) object;
                    PromiseCallback promiseCallback = (PromiseCallback) object2;
                    String moduleName = (String) objects[0];
                    String methodName = (String) objects[1];
                    ReadableArray args = (ReadableArray) objects[2];
                    CallbackReference resolver;
                    // A PromiseImpl is resolved through its underlying JavaCallback.invoke; any
                    // other promise is resolved through its own resolve method.
                    if (promiseCallback instanceof PromiseImpl) {
                        JavaCallback callback = ((PromiseImpl) promiseCallback).getCallback();
                        resolver = new CallbackReference(1, callback, JavaCallback.class, "invoke", "invoke(Ljava/lang/Object;)V", 0, 12);
                    } else {
                        resolver = new CallbackReference(1, promiseCallback, PromiseCallback.class, "resolve", "resolve(Ljava/lang/Object;)V", 0, 13);
                    }
                    CallbackAdapter callbackAdapter = new CallbackAdapter(resolver, promiseCallback);
                    Reference proxyHolder = ((LegacyProxyModule) this.target).getAppContext().legacyModulesProxyHolder;
                    // If the proxy holder or the proxy it references is gone, the call fails with
                    // UnexpectedException.
                    if (proxyHolder != null) {
                        NativeModulesProxy proxy = (NativeModulesProxy) proxyHolder.get();
                        if (proxy != null) {
                            proxy.callMethod(moduleName, methodName, args, callbackAdapter);
                            break;
                        }
                    }
                    throw new UnexpectedException("The legacy modules proxy holder has been lost", null);
                }
                // Persists the colour under the key expoRootBackgroundColor through
                // prefs(...).edit() before passing it to applyBackground.
                case 7: {
                    Object[] vals = (Object[]) object;
                    PromiseCallback promiseCallback = (PromiseCallback) object2;
                    Integer color = (Integer) vals[0];
                    int value = color.intValue();
                    RootViewSettings rootViewSettings = (RootViewSettings) this.target;
                    RootViewSettings.prefs(rootViewSettings).edit().putInt("expoRootBackgroundColor", value).apply();
                    RootViewSettings.applyBackground(rootViewSettings, color);
                    break;
                }
                // Copies the file at fileUri into the upload work directory as <id>.src, writes a
                // JSON job record for it and starts the upload for that id.
                case 8: {
                    Object[] objects = (Object[]) object;
                    PromiseCallback promiseCallback = (PromiseCallback) object2;
                    Map map = (Map) objects[0];
                    UploadModule uploadModule = (UploadModule) this.target;
                    ReactApplicationContext context = uploadModule.getAppContext().cachedReactApplicationContext.get();
                    // Without a live React context the branch calls RangeStrategy.missingProperty
                    // and returns null.
                    if (context == null) {
                        RangeStrategy.missingProperty("context");
                        return null;
                    }
                    // id and fileUri must be present as Strings; a missing or non-String value
                    // goes to ArgumentChecks.missingArgument and the branch returns null.
                    Object idValue = map.get("id");
                    String id = idValue instanceof String ? (String) idValue : null;
                    if (id == null) {
                        ArgumentChecks.missingArgument("id");
                        return null;
                    }
                    Object fileUriValue = map.get("fileUri");
                    String fileUri = fileUriValue instanceof String ? (String) fileUriValue : null;
                    if (fileUri == null) {
                        ArgumentChecks.missingArgument("fileUri");
                        return null;
                    }
                    VideoUploader uploader = VideoUploader.INSTANCE;
                    File uploadDir = VideoUploader.getWorkDir(context);
                    File source = new File(uploadDir, id.concat(".src"));
                    // Canonical paths make an id like "../x", which would land outside uploadDir,
                    // fail here with IllegalArgumentException before any stream is opened.
                    if (!isWithinDirectory(uploadDir, source)) {
                        throw new IllegalArgumentException("Invalid upload id: " + id);
                    }
                    InputStream inputStream = context.getContentResolver().openInputStream(Uri.parse(fileUri));
                    // A null stream from openInputStream is reported as a missing file argument.
                    if (inputStream == null) {
                        ArgumentChecks.missingArgument("file");
                        return null;
                    }
                    // Nested try blocks close the output stream if the copy fails, and close the
                    // input stream if anything in the copy or output fails, rethrowing the first
                    // error. On success the output is closed first, then the input.
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(source);
                        try {
                            kotlin.io.ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                        } catch (Throwable copyError) {
                            kotlin.io.CloseableKt.closeFinally(fileOutputStream, copyError);
                            throw copyError;
                        }
                        fileOutputStream.close();
                    } catch (Throwable writeError) {
                        kotlin.io.CloseableKt.closeFinally(inputStream, writeError);
                        throw writeError;
                    }
                    inputStream.close();

                    JSONObject uploadRecord = new JSONObject();
                    uploadRecord.put("id", id);
                    uploadRecord.put("source", source.getAbsolutePath());
                    Object sizeValue = map.get("size");
                    Number size = sizeValue instanceof Number ? (Number) sizeValue : null;
                    // size falls back to the length of the copied file when it is absent or not a
                    // Number.
                    uploadRecord.put("size", size != null ? size.longValue() : source.length());
                    Object partSizeValue = map.get("partSize");
                    Number partSize = partSizeValue instanceof Number ? (Number) partSizeValue : null;
                    // partSize falls back to 16777216 when it is absent or not a Number.
                    uploadRecord.put("partSize", partSize != null ? partSize.longValue() : 16777216L);
                    // partUrl, finishUrl and finishBody are required: a missing one throws
                    // NullPointerException and a non-String one throws ClassCastException.
                    uploadRecord.put("partUrl", (String) Objects.requireNonNull(map.get("partUrl")));
                    uploadRecord.put("finishUrl", (String) Objects.requireNonNull(map.get("finishUrl")));
                    uploadRecord.put("finishBody", (String) Objects.requireNonNull(map.get("finishBody")));
                    Object titleValue = map.get("title");
                    String title = titleValue instanceof String ? (String) titleValue : null;
                    // title falls back to a fixed default when it is absent or not a String.
                    uploadRecord.put("title", title == null ? "ExampleApp" : title);
                    // A new job starts with an empty done list and the state "uploading".
                    uploadRecord.put("done", new JSONArray());
                    uploadRecord.put("state", "uploading");
                    // The record is saved under id before startUpload, which is handed only the
                    // context and that id.
                    uploader.saveJob(context, id, uploadRecord);
                    VideoUploader.startUpload(context, id);
                    break;
                }
                // Hands notifTag, payload, the application context and the promise to a
                // NotifyCoroutine launched on the IO dispatcher.
                case 9: {
                    Object[] objects = (Object[]) object;
                    PromiseCallback promiseCallback = (PromiseCallback) object2;
                    String notifTag = (String) objects[0];
                    Map payload = (Map) objects[1];
                    TableUpNotifyModule notifyModule = (TableUpNotifyModule) this.target;
                    Context context = notifyModule.getAppContext().cachedReactApplicationContext.get();
                    Context applicationContext = context != null ? context.getApplicationContext() : null;
                    // Needs an application context and API 28 or later; otherwise the promise
                    // completes with false at once.
                    if (applicationContext != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                        // The coroutine runs in a new scope not tied to the module, and launch
                        // returns at once, so the branch ends before the coroutine finishes.
                        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NotifyCoroutine(promiseCallback, notifyModule, applicationContext, notifTag, payload));
                    } else {
                        promiseCallback.complete(false);
                    }
                    break;
                }
                // Any other caseIndex passes the player and the Either argument, together with the
                // promise, to the target's PlayerEventHandler.
                default: {
                    Object[] vals = (Object[]) object;
                    PromiseCallback promiseCallback = (PromiseCallback) object2;
                    PlayerEventHandler playerEventHandler = (PlayerEventHandler) this.target;
                    playerEventHandler.handle((VideoPlayer) vals[0], (Either) vals[1], promiseCallback);
                    break;
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, letting
            // checked exceptions such as IOException leave invoke undeclared.
            throw sneakyThrow(th);
        }
    }

    // Tells whether file resolves to a location inside base.
    private static boolean isWithinDirectory(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        // Adding the separator stops a sibling with a shared prefix from matching: with base
        // /data/up, the path /data/upx/a fails against /data/up/.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged.
        throw (T) e;
    }
}
