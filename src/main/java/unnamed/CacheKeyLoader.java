/*
 * Finds a disk-cached file for one of several source keys and starts loading it. For each source
 * key it looks up a CacheKey made of the key and the helper's signature in the disk cache. When a
 * file is found, it asks the registry for that file's model loaders and tries them in order. The
 * first loader whose fetcher data class has a load path gets this object as its callback. Results
 * and errors are forwarded to the TransferListener together with currentKey.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class CacheKeyLoader implements DataFetcher, LoadCallback {
   public Key currentKey;
   public volatile LoadData currentLoadData;
   public File cacheFile;
   public final TransferListener callback;
   public final LoadHelper helper;
   public List modelLoaders;
   public int loaderIndex;
   public final List sourceKeys;
   /**
    * Starting at -1 means the first increment in startNextLoad moves to index 0.
    */
   public int sourceIndex = -1;

   public CacheKeyLoader(List sourceKeys, LoadHelper helper, TransferListener callback) {
      this.sourceKeys = sourceKeys;
      this.helper = helper;
      this.callback = callback;
   }

   @Override
   public void onLoadFailed(Exception e) {
      this.callback.onError(this.currentKey, e, this.currentLoadData.fetcher, 3);
   }

   @Override
   public void cancel() {
      LoadData loadData = this.currentLoadData;
      if (loadData != null) {
         loadData.fetcher.cancel();
      }

   }

   @Override
   public boolean startNextLoad() {
      while (true) {
         List loaders = this.modelLoaders;
         boolean started = false;
         // loaderIndex survives between calls, so a later call resumes with the next loader for
         // the same file. If every remaining loader fails, this call returns false, and only the
         // next call moves on to the next source key.
         if (loaders != null && this.loaderIndex < loaders.size()) {
            this.currentLoadData = null;

            while (!started && this.loaderIndex < this.modelLoaders.size()) {
               ModelLoader loader = (ModelLoader)this.modelLoaders.get(this.loaderIndex++);
               this.currentLoadData = loader.buildLoadData(this.cacheFile, this.helper.width, this.helper.height, this.helper.options);
               // A loader is accepted only if it built LoadData and the helper can route the
               // fetcher's data class. Otherwise the loop tries the next loader.
               if (this.currentLoadData != null && this.helper.getLoadPath(this.currentLoadData.fetcher.getDataClass()) != null) {
                  this.currentLoadData.fetcher.loadData(this.helper.priority, this);
                  started = true;
               }
            }

            return started;
         }

         ++this.sourceIndex;
         if (this.sourceIndex >= this.sourceKeys.size()) {
            return false;
         }

         Key sourceKey = (Key)this.sourceKeys.get(this.sourceIndex);
         LoadHelper loadHelper = this.helper;
         CacheKey cacheKey = new CacheKey(sourceKey, loadHelper.signature);
         File file = loadHelper.diskCache.get().get(cacheKey);
         this.cacheFile = file;
         // On a cache miss the loaders are left unchanged. loaderIndex already equals their size,
         // so the loop goes straight to the next source key.
         if (file != null) {
            this.currentKey = sourceKey;
            this.modelLoaders = this.helper.registry.get().getModelLoaders(file);
            this.loaderIndex = 0;
         }
      }
   }

   @Override
   public void onDataReady(Object data) {
      this.callback.onSuccess(this.currentKey, data, this.currentLoadData.fetcher, 3, this.currentKey);
   }
}
