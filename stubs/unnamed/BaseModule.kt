// Stand-in for Expo's Module base under the name the notify and upload modules use.
package unnamed

import expo.modules.kotlin.modules.Module

abstract class BaseModule : Module()
