/*
 * Implements Callback as one invoke whose body is picked by kind. Some kinds set a ConfigBuilder's
 * enabled flag, some hand the argument to helper functions, one tests an XML node's name, and two
 * build views from a Context. Each branch casts the argument to its own expected type, so a caller
 * must pair each kind with a matching argument or a ClassCastException is thrown. Kinds 0 and 6
 * through 11, and every kind not listed, run the same ConfigBuilder body.
 */
package app.chat

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import functions.Callback
import com.google.firebase.database.core.G_2
import com.torrovan.core.ui.SheetStateMarker
import config.ConfigBuilder
import dom.DomElement
import io.ktor.client.HttpClientConfig
import io.ktor.http.auth.HttpAuthHeaderKt
import kotlin.text.m_2
import kotlinx.serialization.builtins.InstantComponentSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import okio.internal.f_2
import okio.internal.h_2
import org.w3c.dom.Node
import parser.NodeHolder
import res.DrinkIntentFactory.getDrawable

/**
 * 여러 단일 인자 람다를 하나로 묶은 클래스.
 * kind 값에 따라 실행할 본문을 고른다.
 */
class ActionLambda(val kind:Int) : Callback{
    /**
     * Branches that only act on their argument return Unit; the others return a Boolean, a
     * helper's result or a View.
     */
    override fun invoke(p1:Any?):Any? {
        when(kind){
            0-> {
                val cm= p1 as ConfigBuilder
                cm.enabled=true
                return Unit
            }
            1-> {
                val it= p1 as h_2
                f_2.f
                return G_2.m(it.a)
            }
            2-> {
                val it= p1 as h_2
                return true
            }
            3-> {
                val it= p1 as DomElement
                // Both casts throw if the element is not a NodeHolder or its node is not a Node;
                // an element whose node is named item gives true, any other name false.
                val t=(it as NodeHolder).node as Node
                return t.nodeName == "item"
            }
            4-> {
                val it= p1 as HttpClientConfig<*>
                return Unit
            }


            5->{
                val it= p1 as SheetStateMarker
                return Unit
            }

            6-> {
                val cm= p1 as ConfigBuilder
                cm.enabled=true
                return Unit
            }
            7-> {
                val cm= p1 as ConfigBuilder
                cm.enabled=true
                return Unit
            }
            8-> {
                val cm= p1 as ConfigBuilder
                cm.enabled=true
                return Unit
            }
            9-> {
                val cm= p1 as ConfigBuilder
                cm.enabled=true
                return Unit
            }
            10-> {
                val cm= p1 as ConfigBuilder
                cm.enabled=true
                return Unit
            }

            11->{
                val cm= p1 as ConfigBuilder
                cm.enabled=true
                return Unit
            }
            12->{
                val cm= p1 as ClassSerialDescriptorBuilder
                return InstantComponentSerializer.a(cm)
            }
            13->{
                val cm= p1 as m_2
                return HttpAuthHeaderKt.a(cm)
            }
            14->{
                val context = p1 as Context
                // 애니메이션 드로어블을 ImageView에 추가
                val imageView = ImageView(context)
                // The drawable is later cast to AnimationDrawable, so start throws if this
                // resource resolves to another drawable type.
                val animatedDrawable = getDrawable(context, 2131230859)
                imageView.setImageDrawable(animatedDrawable)
                // 애니메이션 시작
                (animatedDrawable as AnimationDrawable).start()
                return imageView
            }
            15->{
                val context = p1 as Context
                // With a null root and attachToRoot false, the inflated view comes back unattached
                // and its XML layout parameters are not applied until a parent adds it.
                return LayoutInflater.from(context).inflate(
                    R.layout.marquee_item_dune,
                    null,
                    false
                )
            }
            else-> {
                // Reached for any kind outside 0 to 15, negatives included.
                val cm= p1 as ConfigBuilder
                cm.enabled=true
                return Unit
            }


        }
    }
}
