/*
 * One function object serving four bridge operations, picked by the operation code fixed at
 * construction: 0 starts an upload job, 1 reports its status, 2 stops it, and any other code lists
 * stored job ids. Each branch reads its arguments from an Object array and the React context from
 * the module. Starting copies the picked content into the work directory, stores a JSON job record
 * through VideoUploader and calls startUpload; status reads the record back through loadJob. Any
 * throwable, checked ones included, leaves invoke unchanged through rethrow.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.facebook.react.bridge.ReactApplicationContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UploadTaskFunction implements Function1 {

  /**
   * Selects the branch in invoke: 0, 1, 2, or any other value for listing.
   */
  public final int operation;
  public final BaseModule module;

  public UploadTaskFunction(BaseModule module, int operation) {
    this.operation = operation;
    this.module = module;
  }

  @Override
  public final Object invoke(Object argument) {
    try {
      String title;
      Number size;
      Number partSize;
      switch (this.operation) {
        // Expects args[0] to be a map with string id and fileUri, string partUrl, finishUrl and
        // finishBody, optional numeric size and partSize, and an optional string title.
        case 0:
          Object[] args = (Object[]) argument;
          args.getClass();
          Map map = (Map) args[0];
          ReactApplicationContext context = this.module.getAppContext().reactContextHolder.getReactContext();
          // Without a React context nothing can be resolved, so missingProperty is called and null
          // returned.
          if (context == null) {
            RangeStrategy.missingProperty("context");
            return null;
          } else if (map.get("id") instanceof String) {
            String id = (String) map.get("id");
            if (id == null) {
              ArgumentChecks.missingArgument("id");
              return null;
            } else if (map.get("fileUri") instanceof String) {
              String fileUri = (String) map.get("fileUri");
              if (fileUri != null) {
                // The copy is named from the id plus ".src"; FileOutputStream truncates, so
                // starting the same id again replaces the earlier copy.
                File sourceFile = new File(VideoUploader.getWorkDir(context), id.concat(".src"));
                // A null stream from the content resolver is reported as a missing "file"
                // argument.
                InputStream inputStream = context.getContentResolver().openInputStream(Uri.parse(fileUri));
                if (inputStream != null) {
                  // Copies the picked content into the work directory, closing both streams.
                  try {
                    FileOutputStream outputStream = new FileOutputStream(sourceFile);
                    try {
                      // Copies through an 8192-byte buffer.
                      kotlin.io.ByteStreamsKt.copyTo(inputStream, outputStream, 0x2000);
                    } catch (Throwable copyError) {
                      // On failure the stream is closed with the copy error kept as primary, then
                      // the error is rethrown; the outer catch does the same for the input stream.
                      kotlin.io.CloseableKt.closeFinally(outputStream, copyError);
                      throw copyError;
                    }
                    outputStream.close();
                  } catch (Throwable error) {
                    kotlin.io.CloseableKt.closeFinally(inputStream, error);
                    throw error;
                  }
                  inputStream.close();
                  JSONObject task = new JSONObject();
                  task.put("id", id);
                  task.put("source", sourceFile.getAbsolutePath());
                  Object sizeValue = map.get("size");
                  if (sizeValue instanceof Number) {
                    size = (Number) sizeValue;
                  } else {
                    size = null;
                  }
                  // A numeric size from the caller wins; otherwise the copied file's length is
                  // stored, e.g. a 3000000-byte copy gives size 3000000.
                  task.put("size", size != null ? size.longValue() : sourceFile.length());
                  Object partSizeValue = map.get("partSize");
                  if (partSizeValue instanceof Number) {
                    partSize = (Number) partSizeValue;
                  } else {
                    partSize = null;
                  }
                  // Parts default to 16777216 bytes (16 MiB) when partSize is absent or not a
                  // number.
                  task.put("partSize", partSize != null ? partSize.longValue() : 16777216);
                  Object partUrl = map.get("partUrl");
                  // partUrl, finishUrl and finishBody are required: a missing one throws
                  // NullPointerException at getClass, a non-string one ClassCastException at the
                  // cast, after the file has already been copied.
                  partUrl.getClass();
                  task.put("partUrl", (String) partUrl);
                  Object finishUrl = map.get("finishUrl");
                  finishUrl.getClass();
                  task.put("finishUrl", (String) finishUrl);
                  Object finishBody = map.get("finishBody");
                  finishBody.getClass();
                  task.put("finishBody", (String) finishBody);
                  Object titleValue = map.get("title");
                  if (titleValue instanceof String) {
                      title = (String) titleValue;
                  } else {
                      title = null;
                  }
                  // A missing or non-string title falls back to the fixed default.
                  if (title == null) {
                      title = "Northwind";
                  }
                  task.put("title", title);
                  // A new job starts with an empty done list and state "uploading".
                  task.put("done", new JSONArray());
                  task.put("state", "uploading");
                  // The record is saved under the id before startUpload is called with that same
                  // id.
                  VideoUploader.INSTANCE.saveJob(context, id, task);
                  VideoUploader.startUpload(context, id);
                  return Unit.INSTANCE;
                }
                ArgumentChecks.missingArgument("file");
                return null;
              }
              ArgumentChecks.missingArgument("fileUri");
              return null;
            } else {
              ArgumentChecks.missingArgument("fileUri");
              return null;
            }
          } else {
            ArgumentChecks.missingArgument("id");
            return null;
          }
        // A missing context or an unknown job both report state "unknown" rather than failing.
        case 1:
          Object[] statusArgs = (Object[]) argument;
          statusArgs.getClass();
          String statusId = (String) statusArgs[0];
          ReactApplicationContext statusContext = this.module.getAppContext().reactContextHolder.getReactContext();
          if (statusContext == null) {
            return kotlin.collections.MapsKt.mapOf(new Pair("state", "unknown"));
          }
          JSONObject state = VideoUploader.INSTANCE.loadJob(statusContext, statusId);
          if (state == null) {
            return kotlin.collections.MapsKt.mapOf(new Pair("state", "unknown"));
          }
          String status = state.optString("state");
          // An uploading job flagged streaming reports "streaming" until a ".sealed" file for its
          // id exists in the work directory.
          if (kotlin.jvm.internal.Intrinsics.areEqual(status, "uploading") && state.optBoolean("streaming") && !new File(VideoUploader.getWorkDir(statusContext), statusId.concat(".sealed")).exists()) {
            status = "streaming";
          }
          Pair statePair = new Pair("state", status);
          // optLong yields 0 for an absent key, so a job with no "sent" entry reports 0 sent.
          Long sent = Long.valueOf(state.optLong("sent"));
          Long total = Long.valueOf(state.optLong("size"));
          Pair sentPair = new Pair("sent", sent);
          Pair totalPair = new Pair("total", total);
          // Mutable so messageId and error can be added only when the record holds them.
          Map result = kotlin.collections.MapsKt.mutableMapOf(new Pair[] {statePair, sentPair, totalPair});
          if (state.has("messageId")) {
            result.put("messageId", state.getString("messageId"));
          }
          if (state.has("error")) {
            result.put("error", state.getString("error"));
          }
          return result;
        case 2:
          Object[] cancelArgs = (Object[]) argument;
          cancelArgs.getClass();
          String cancelId = (String) cancelArgs[0];
          ReactApplicationContext cancelContext = this.module.getAppContext().reactContextHolder.getReactContext();
          // With no context, null is returned and nothing is stopped; otherwise stopUpload gets
          // false as its third argument and Unit is returned.
          if (cancelContext == null) {
            return null;
          }
          VideoUploader.INSTANCE.stopUpload(cancelContext, cancelId, false);
          return Unit.INSTANCE;
        // Returns ids from the tableup-bg folder under the app files directory, or an empty list
        // when there is no context or listFiles returns null.
        default:
          ((Object[]) argument).getClass();
          Context listContext = this.module.getAppContext().reactContextHolder.getReactContext();
          Object names = kotlin.collections.CollectionsKt.emptyList();
          if (listContext != null) {
              File directory = new File(listContext.getFilesDir(), "tableup-bg");
              // Creating the folder first means the first listing finds an existing, empty
              // directory.
              directory.mkdirs();
              File[] files = directory.listFiles();
              if (files != null) {
                  ArrayList jsonFiles = new ArrayList();
                  int length = files.length;
                  int index = 0;
                  while (index < length) {
                      File file = files[index];
                      String name = file.getName();
                      name.getClass();
                      // Only names ending in ".json" count, matched case-sensitively.
                      if (kotlin.text.StringsKt.endsWith(name, ".json", false)) {
                          jsonFiles.add(file);
                      }
                      index++;
                  }
                  ArrayList ids = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(jsonFiles, 10));
                  Iterator iterator = jsonFiles.iterator();
                  while (iterator.hasNext()) {
                      String fileName = ((File) iterator.next()).getName();
                      fileName.getClass();
                      // Each id is the file name without ".json", e.g. job42.json gives job42.
                      ids.add(kotlin.text.StringsKt.removeSuffix(fileName, ".json"));
                  }
                  names = ids;
              }
          }
          return names;
      }
    } catch (Throwable undeclared) {
      // Lets checked exceptions from file and JSON calls leave invoke, which declares none; the
      // throw here is never reached because rethrow itself always throws.
      throw rethrow(undeclared);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable is thrown as it is.
    throw (T) thrown;
  }
}
