// Stand-in for Expo's Module base under the name the backup module uses.
package unnamed

import expo.modules.kotlin.modules.Module

abstract class ExpoModulePort : Module()
